package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFResourceLoader;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A container for visually dominant, possibly sequential, presentations.
 *
 * <p> Use an <code>UFWizard</code> to implement a step-by-step
 * interaction.
 *
 * <p><strong>Methods</strong>
 *
 * <p><code>getPage</code> Retrieve a reference to a wizard page.  Wizard pages must
 * be an instance of <code>java.awt.Component</code>.  Returns <code>null</code>
 * for an invalid page number.
 *
 * <p><code>addPage</code> Add a wizard page.  A wizard page must be an instance of
 * <code>java.awt.Component</code>.  Backed by a <code>JPanel</code> add, the location to add
 * the page is not checked.  The pages are managed by a <code>CardLayout</code>, using
 * the page's <code>String</code> representation as its name.  A label along the bottom
 * of the wizard shows the page number in the format "(current page) Of (number of pages)".
 *
 * <p><code>removePage</code>Remove a wizard page.  Backed by <code>JPanel</code> remove
 * by index, the page location is not checked if an <code>int</code> is used.
 * Handles are also passed to the <code>JPanel</code> remove(Component).
 *
 * <p><code>removeAllPages</code>Remove all wizard pages from this container.
 *
 * <p><code>getPageCount</code>Returns the number of pages in this container.
 *
 * <p><code>getCurrentPage</code> Returns the currently active or displayed wizard page.
 *
 * <p><code>addWest</code> Add an image or component to the left side of the wizard.  This
 * remains displayed when the wizard pages are flipped and if already set,
 * is replaced.  Passing <code>null</code> removes the left side entry.
 *
 * <p><code>removeWest</code> Remove the image or component on the left side of the wizard.
 *
 *
 * <p><strong>Resource Bundle Content</strong>
 *
 * <p><code>BackButton</code> Text to display on the 'back' button of the wizard.
 *
 * <p><code>NextButton</code> Text to display on the 'next' button displayed by the wizard.
 *
 * <p><code>FinishButton</code> Text to display on the 'finish' button displayed by the wizard.
 *
 * <p><code>CancelButton</code> Text to display on the 'cancel' button displayed by the wizard.
 *
 * <p><code>HelpButton</code> Text to display on the 'help' button displayed by the wizard.
 *
 * <p><code>PageText</code> Text to display preceding the wizard's page number.
 *
 * <p><code>OfText</code> Text to display as a separator between the wizard's
 * current page and the wizard's number of pages.
 */

public class UFWizard extends JPanel implements ActionListener {
	/**
	 * The bundle is loaded as a field initializer, so it is ready before the constructor reads
	 * PageText and OfText from it.
	 */
	private ResourceBundle controlsResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.ControlsResources");

	private JLabel   pageLabel;
	private String   pageText, ofText;
	private JPanel   pages, buttons, westPanel;
	private JLabel   imageLabel;
	private JButton	 back, next, finish, cancel, help;

	private String   nextLabel;
	private String   finishLabel;

	/**
	 * multicaster of our actions
 	*/
	transient ActionListener actionListener;

	/**
	 * Wizard Constructor
	 */
	public UFWizard() {
		// retrieve UI values
		pageText = UFResourceLoader.getString(controlsResources, "PageText");
		ofText   = UFResourceLoader.getString(controlsResources, "OfText");

		setName("Wizard");

		// The gaps are 10 pixels. Pages go in CENTER, the button bar in SOUTH, and addWest puts an
		// optional side panel in WEST.
		setLayout(new BorderLayout(10,10));

		// CardLayout keeps only one card visible, so the current page is found by testing
		// isVisible on each page.
		pages = new JPanel(new CardLayout());
		pages.setName("WizardPages");

		// create our button panel
		createButtons();

		super.add(pages, BorderLayout.CENTER);
		super.add(buttons, BorderLayout.SOUTH);
		// createButtons must have run before this, since it creates back, next and the two labels.
		// With no pages yet, back is disabled and next carries the finish label.
		enableButtons();

		// the actionListener is our multicaster
		actionListener = null;
	}

	/**
	 * Returns the insets of this component.<p>
	 * Used for layout.
	 * @return an insets object containing the margins cast of
	 *         the panel.
	 */
	public Insets getInsets() {
		// Every side gets a fixed 10-pixel margin, and each call returns a new Insets object.
		return new Insets(10,10,10,10);
	}

	/** Sets the enabled value of the next/finish button.
	*
	*/
	public void setEnabledNext(boolean enabled)
	{
		// The finish label lives on this same button, so this also enables or disables finishing.
		next.setEnabled(enabled);
	}

	/**
	 * Add a component as a Wizard page.<p>
	 * The page can now be flipped through.  The page's toString()
	 * is used as its name within the card layout.
	 * @param page the page to add to the Wizard.
	 * @return the page added to the wizard
	 */
	public Component addPage (Component page) {
		// CardLayout hides every card but the first one added. Adding to a non-empty wizard
		// therefore leaves the shown page unchanged. The toString() name is not used by the
		// next/previous flipping here.
		pages.add(page, page.toString());

		// we may have changed the page size.
		pages.invalidate();
		// Validating after the invalidate applies any new preferred size before the repaint.
		pages.validate();
		pages.repaint();

		updatePageNumber();
		enableButtons();

		return page;
	}

	/**
	 * Add a component as a Wizard page.<p>
	 * The page can now be flipped through.  The page's toString()
	 * is used as its name within the card layout.
	 * @param page the page to add to the Wizard.
	 * @param index the index of the page within the wizard that this page is to be
	 * placed.
	 * @return the page added to the wizard
	 */
	public Component addPage(Component page, int index)
	{
		// let the JPanel manage add errors
		pages.add(page, page.toString(), index);

		pages.invalidate();
		pages.validate();
 		pages.repaint();

		enableButtons();
		updatePageNumber();

		return page;
	}

	/**
	 * Removes a single Wizard page associated with a given index.<p>
	 * @param idx the nth page position (starting at zero)
	 */
	public void removePage(int idx) {
		// delete the page in the Wizard component.
		pages.remove(idx);

		// we've changed the page size.
		pages.invalidate();		// mark validity from above code.
		pages.validate();		// update shown geometry
		pages.repaint();		// tell all children repaint

		updatePageNumber();
		enableButtons();
	}

	/**
	 * Removes a single Wizard page associated with a Component.<p>
	 * @param component the component to remove
	 */
	public void removePage(Component component) {
		// delete the page in the Wizard component.
		pages.remove(component);

		// we've changed the page size.
		pages.invalidate();		// mark validity from above code.
		pages.validate();		// update shown geometry
		pages.repaint();		// tell all children repaint

		updatePageNumber();
		enableButtons();
	}

	/**
	 * Removes pages with an index of startIndex or greater
	 * @param startIndex the index of the first page to remove the last page in the wizard.
	 */
	public void removePagesToEnd(int startIndex)
	{
		// Later pages shift down after each remove, so removing at startIndex repeatedly clears
		// the tail. A startIndex at or past the page count removes nothing.
		while(pages.getComponentCount() > startIndex)
		{
			pages.remove(startIndex);
		}

		pages.invalidate();		// mark validity from above code.
		pages.validate();		// update shown geometry
		pages.repaint();		// tell all children repaint

		updatePageNumber();
		enableButtons();
	}

	/**
	 * Removes the given page and all pages after it.
	 * Nothing is removed if the page is not in the wizard.
	 * @param firstPageToRemove the first page to remove
	 */
	public void removePagesToEnd(Component firstPageToRemove)
	{
		// Holding the tree lock keeps the count and the snapshot array consistent while searching
		// and removing.
		synchronized (pages.getTreeLock())
		{
			int					cnt, i;
			Component[]	comps;

			cnt = pages.getComponentCount();
			comps = pages.getComponents();

			for(i = 0; i < cnt; i++)
			{
				if(comps[i] == firstPageToRemove)
				{
					// Pages after the match shift into index i, so removing at i clears the match
					// and everything after it.
					while (pages.getComponentCount() > i)
					{
						pages.remove(i);
					}

					pages.invalidate();		// mark validity from above code.
					pages.validate();		// update shown geometry
					pages.repaint();		// tell all children repaint

					updatePageNumber();
					enableButtons();
					return;
				}
			}
		}
	}

	/**
	 * Removes all pages from the Java Swing Wizard.<p>
	 */
	public void removeAllPages() {
		pages.removeAll();

		pages.invalidate();		// mark validity from above code.
		pages.validate();		// update shown geometry
		pages.repaint();		// tell all children repaint

		updatePageNumber();
		enableButtons();
	}

	/**
	 * Retrieve number of pages in the Wizard.<p>
	 * @return this Wizard's number of pages.
	 */
	public int getPageCount() {
		return pages.getComponentCount();
	}

	/**
	 * Retrieves a specific Java Swing Wizard page.<p>
	 * @param page the nth page position (starting at zero)
	 * @return component representing Wizard Page found or
	 * returns <code>null</code> for an invalid page.
	 */
	public synchronized Component getPage(int page)
	{
		// Any out-of-range index, negative included, gives null instead of an exception.
		try {
			return pages.getComponent(page);
		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Retrieve reference to the Component presently displayed in the Wizard.<p>
	 * @return reference to the active Wizard component... 	<code>null</code> if none.
	 */
	public synchronized Component getCurrentPage() {
		int numPages = getPageCount();

		// trivial case - nothing to be on
		if (numPages == 0)
			return null;

		Component sheets[] = pages.getComponents();

		// search through the wizard frames, return the shown one
		for (int f = 0; f < numPages; f++)
			if (sheets[f].isVisible())
				return sheets[f];

		// special case - nothing is shown!
		return null;
	}

	/**
	 * Retrieve the index of the Component presently displayed in the Wizard.<p>
	 * <p>
	 * @return an index to the active Wizard page representing the active
	 * page; returns a -1 if there are no pages or if no page is shown.
	 */
	public synchronized int getCurrentPageIndex() {
		// updatePageNumber adds 1 to this result. Index 2 of 5 pages shows as "3 of 5", and an
		// empty wizard shows "0 of 0".
		int numPages = getPageCount();

		// trivial case - nothing to be on
		if (numPages == 0)
			return -1;

		Component sheets[] = pages.getComponents();

		// search through the wizard frames, return the shown one
		// index respective
		for (int f = 0; f < numPages; f++)
			if (sheets[f].isVisible())
				return f;

		// special case - nothing is shown!
		return -1;
	}

	/**
	 * Add a side-panel an image using a JLabel.<p>
	 * Store the image to be added on the West side
	 * of the Wizard.
	 * @param img add the image to the Wizard.
	 * If null, then the image is cleared to
	 * the West side of the Wizard.
	 */
	public void addWest(Image img) {
		// wrap the image in a JLabel, or clear the west side
		if(img != null)
		{
			// imageLabel keeps the label for the most recent image. The component overload below
			// replaces any existing west panel.
			imageLabel = new JLabel(new ImageIcon(img));
			addWest(imageLabel);
		}
		else
			removeWest();
	}

	/**
	 * Add a side-panel component to the wizard.<p>
	 * Store the component to be added on the West side
	 * of the Wizard.
	 * @param c		the component to be added to the Wizard.
	 * If <code>null</code>, then the Component is cleared
	 * fro the West side of the Wizard.
	 */
	public void addWest(Component c) {
		// replace any existing west side entry
		removeWest();

		// A null component only clears the west side, but the wizard is still laid out again
		// below.
		if(c != null)
		{
			JPanel westPan;
			GridBagConstraints gridBagConstraints;

			westPan = new JPanel();
			westPan.setName("WizardWestPanel");
			GridBagLayout gbag = new GridBagLayout();
			westPan.setLayout(gbag);
			gridBagConstraints = new GridBagConstraints();
			// Alone in its cell with weights of 100, the component is centered and stretched to
			// the panel's height.
			gridBagConstraints.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 100;
			gridBagConstraints.weighty = 100;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.insets = new java.awt.Insets(0,0,0,0);
			gbag.setConstraints(c, gridBagConstraints);
			westPan.add(c);

			// save this panel
			westPanel = westPan;

			// add to remembered position, but don't commit this update
			super.add(westPanel, BorderLayout.WEST);

			westPan.getPreferredSize();
		}

		// commit the update
		invalidate();
		// Validation makes BorderLayout give the WEST region room before the repaint.
		validate();
		repaint();
	}

	/**
	 * Removes side-panel entry from the Wizard display area.<p>
	 * Only one entry is allowed.
	 */
	synchronized public void removeWest() {
		// trivial case - nothing side-wise to remove
		if (westPanel == null) {
			// With no west panel there is nothing to remove, so no layout is redone.
			return;
		}

		// update the Wizard without the side elements
		super.remove(westPanel);

		// now clear the remembered side
		westPanel = null;

		// and commit transaction
		invalidate();
		validate();
		repaint();
	}

	/**
	 * Handles the actions of the wizard's buttons.<p>
	 * <p>
	 * "next" and "finish" advance to the following page, unless the current page is a
	 * <code>UFValidatableWizardPage</code> that reports itself invalid; "back" returns
	 * to the previous page.  The event is then passed on to the registered listeners.
	 *
	* @param e The ActionEvent being passed to the wizard.
 	*/
	public void actionPerformed(ActionEvent e)
	{
		String theCommand;

		theCommand = e.getActionCommand();

		if("next".equals(theCommand) || "finish".equals(theCommand))
		{
			Component currPage;

			// we might need to check if the page is valid.
			currPage = getCurrentPage();

			// isAssignableFrom also accepts subclasses, just like an instanceof test. A wizard without
			// pages has no current page, so there is nothing to validate.
			if(currPage != null && UFValidatableWizardPage.class.isAssignableFrom(currPage.getClass()))
			{
				// this is an instance of uf wizard page...
				// check for validity
				if(((UFValidatableWizardPage)currPage).isPageValid() == true)
				{
					((CardLayout) pages.getLayout()).next(pages);
					// CardLayout.next wraps from the last card to the first. So after "finish" the
					// first page shows before listeners are told.
					updatePageNumber();
				}
				else
				{
					// an invalid page stops the event here
					return;
				}
			}
			else
			{
				((CardLayout) pages.getLayout()).next(pages);
				updatePageNumber();
			}
		} else if ("back".equals(theCommand)) {
			((CardLayout) pages.getLayout()).previous(pages);
			// CardLayout.previous wraps from the first card to the last. The back button is
			// disabled while the first page shows.
			updatePageNumber();
		}

		// Listeners run after the page flip, so they see the new current page. "cancel" and "help"
		// are only forwarded. An invalid page returns earlier, and then neither listeners nor
		// enableButtons run.
		if (actionListener != null)
			actionListener.actionPerformed(e);

		// This runs after the listeners, so pages they add or remove are reflected in the buttons.
		enableButtons();
	}

	/**
	 * Adds an ActionEvent listener to the panel.<p>
	 * The listener receives the actions of the wizard's buttons.
	 * @param l an ActionListener to be added to the UFWizard.
	 */
	synchronized public void addActionListener(ActionListener l) {
		// AWTEventMulticaster.add returns the other argument when one is null, so the first
		// listener is stored directly.
		actionListener = AWTEventMulticaster.add(actionListener,l);
	}

	/**
	 * Removes an ActionListener from the panel.<p>
	 *
	 * @param l an ActionListener associated with the UFWizard.
	 * If not specified, no action is taken.
	 */
	synchronized public void removeActionListener(ActionListener l) {
		// Removing a listener that was never added leaves the chain unchanged.
		actionListener = AWTEventMulticaster.remove(actionListener,l);
	}

	/**
	 * Enable/disable wizard buttons.	if necessary.<p>
	 * If the first page is displayed, don't offer a <code>back</code> button.
	 * If the last page is reached, the <code>next</code> button becomes the
	 * <code>finish</code> button; otherwise the <code>next</code> button is displayed.
	 */
	private void enableButtons() {

		// With no pages, next still carries the finish label.
		if (getPageCount() == 0) {

			back.setEnabled(false);
			next.setText(finishLabel);
			next.setActionCommand("finish");
		}
		else {
			// now, need to check what page we have displayed
			back.setEnabled((pages.getComponent(0).isVisible() == true ? false : true));

			// handle finish/next naming
			if (pages.getComponent(getPageCount()-1).isVisible() == true) {
				// A single page is both first and last, so back is disabled and finish is offered.
				next.setText(finishLabel);
				next.setActionCommand("finish");
			} else {
				next.setText(nextLabel);
				next.setActionCommand("next");
			}
		}

		// The label swap can change the button's width, so the button bar is laid out again.
		next.invalidate();
		buttons.validate();

		return;
	}

	/**
	 * Internal routine to create the Wizard's button bar.<p>
	 */
	private void createButtons() {

		// labels for the next/finish button
		nextLabel   = UFResourceLoader.getString(controlsResources, "NextButton");
		finishLabel = UFResourceLoader.getString(controlsResources, "FinishButton");

		// dump these in the bottom of our wizard
		buttons = new JPanel();
		buttons.setName("WizardButtons");
		GridBagLayout gbag = new GridBagLayout();
		buttons.setLayout(gbag);

		// set up the constraints for the wizard
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Row 2 places the controls below the two shadow lines in rows 0 and 1.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 100;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// One constraints object is reused. GridBagLayout.setConstraints stores a copy, so
		// changing it for later components does not affect earlier ones.
		gridBagConstraints.insets = new Insets(3,0,0,0);

		// Page label
		gridBagConstraints.gridx = 0;
		pageLabel = new JLabel();
		pageLabel.setName("pageLabel");
		gbag.setConstraints(pageLabel, gridBagConstraints);
		buttons.add(pageLabel);

		// filler
		gridBagConstraints.gridx = 1;
		// The filler and the page label share the extra width, which pushes the buttons to the
		// right.
		Canvas fill = new Canvas();
		fill.setName("WizardFiller");
		gbag.setConstraints(fill, gridBagConstraints);
		buttons.add(fill);

		// create back button
		gridBagConstraints.gridx = 2;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// With a weight of 0, the buttons keep their preferred size.
		gridBagConstraints.weightx = 0;
		back = new JButton(UFResourceLoader.getString(controlsResources, "BackButton"));
		back.setActionCommand("back");	// define the actionCommand to match
		back.setName("WizardBack");
		back.addActionListener(this);
		gbag.setConstraints(back, gridBagConstraints);
		buttons.add(back);

		// create next button
		gridBagConstraints.gridx = 3;
		gridBagConstraints.insets = new Insets(3,0,0,0);

		next = new JButton(nextLabel);
		next.setActionCommand("next");
		next.setName("WizardNext");
		next.addActionListener(this);
		gbag.setConstraints(next, gridBagConstraints);
		buttons.add(next);

		// create cancel button
		gridBagConstraints.gridx = 4;
		gridBagConstraints.insets = new Insets(3,7,0,0);

		cancel = new JButton(UFResourceLoader.getString(controlsResources, "CancelButton"));
		cancel.setActionCommand("cancel");
		cancel.setName("WizardCancel");
		cancel.addActionListener(this);
		gbag.setConstraints(cancel, gridBagConstraints);
		buttons.add(cancel);

		// create help button
		gridBagConstraints.gridx = 5;
		gridBagConstraints.insets = new Insets(3,7,0,2);

		help = new JButton(UFResourceLoader.getString(controlsResources, "HelpButton"));
		help.setActionCommand("help");
		help.setName("WizardHelp");
		help.addActionListener(this);
		gbag.setConstraints(help, gridBagConstraints);
		buttons.add(help);


		// create the 3D look to the bottom of the wizard
		// and lay out the components
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 100;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.insets = new Insets(0,0,0,0);

		Canvas shadow;

		// dark shadow
		shadow = new Canvas();
		shadow.setBackground(Color.darkGray);
		// A 1x1 canvas with horizontal fill draws a one-pixel line across the bar.
		shadow.setSize(1,1);
		gbag.setConstraints(shadow, gridBagConstraints);
		buttons.add(shadow);

		// light shadow
		gridBagConstraints.gridy = 1;
		// The bottom inset of 5 separates the lines from the button row.
		gridBagConstraints.insets = new Insets(0,0,5,0);

		shadow = new Canvas();
		shadow.setBackground(Color.white);
		shadow.setSize(1,1);
		gbag.setConstraints(shadow, gridBagConstraints);
		buttons.add(shadow);
	}

	/**
	* Update the fractional label icon with the new number.<p>
	* Just used to refresh the page number as you step through the wizard.
	*/
	private void updatePageNumber() {

		// new text
		pageLabel.setText(pageText+" "+(getCurrentPageIndex()+1)+" "+ofText+" "+getPageCount());

		// draw it!
		pageLabel.invalidate();
		pageLabel.validate();
		pageLabel.repaint();

	}

	private static final String COPYRIGHT =
			"Licensed Materials-Property of Acme, 5697-B83\n" +
			"\n" +
			"(C)Copyright Acme Inc 1997,1998,1999\n" +
			"(C)Copyright Northwind Labs, an Acme company 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Acme Inc";
}
