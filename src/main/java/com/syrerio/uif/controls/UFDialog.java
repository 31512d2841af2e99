package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Dialog with OK and Cancel buttons below a view supplied by buildView. Only OK broadcasts an
 * apply-changes event to UFDialogListeners. Cancel and closing the window just record the result.
 */
public class UFDialog extends JDialog implements
ActionListener,
		UFEventSource,
		WindowListener {

	private final static String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Software, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

	//
	// Dialog completion results.
	//
	public final static int NO_ACTION		= 0;	// No action taken.
	public final static int OK_PRESSED		= 1;	// User hit the OK push button
	public final static int CANCEL_PRESSED	= 2;	// User hit the CANCEL push button

	// Trace bean
	private UFTraceBean uftb;
	private int myComponent;

	public UFDialog(UFFrame frame) {
		super(frame, "", true);
		pInit(frame);
	}

	public UFDialog(UFFrame frame, boolean modal) {
		super(frame, "", modal);
		pInit(frame);
	}

	//
	// Initialiazations
	//
	// Do common initializations.
	private void pInit(UFFrame f) {
		// This needs to go up top so that the trace calls work.
		myComponent = UIFTraceLoader.COMP_UIF;
		uftb = UIFTraceLoader.loadTraceBean();

		ivFrame = f;
		addWindowListener(this);

		// Obtain a handle to the locale based general resource bundle.
		generalResources = ResourceBundle.getBundle(
			"com.syrerio.uif.Resources.GeneralResources",
			Locale.getDefault());

		// Allow dialog to be resizable.
		setResizable(true);
		// This packs and centres the dialog while the content pane is still empty. Subclasses that
		// add content later must pack and position again, as UFFindTextDialog does.
		center();

		// Setup a border layout and build the view and button panel.
		// Setup a border layout on the client area. Add the OK-Cancel button
		// panel below the view.
		getContentPane().setLayout(new BorderLayout());
		// buildButtonPanel reads its labels from generalResources and traces through uftb, so both
		// must be set before this point. buildView is an overridable call made from the
		// constructor. A subclass field assigned in the override must have no initializer, or that
		// initializer resets it after this returns.
		getContentPane().add("South", buildButtonPanel());
		getContentPane().add("Center", buildView());
	}

	/**
	 * Only okButton and cancelButton are acted on. Any other source just produces the trace
	 * records.
	 */
	public void actionPerformed(ActionEvent event) {
		long begin = 0;
		long end   = 0;
		begin = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
												 myComponent,
												 UIFTraceLoader.TYPE_METHOD_ENTRY,
												 "UFDialog::actionPerformed( )");
		Object obj = event.getSource();
		if (obj == okButton) {
			uftb.traceRecord(UFTraceBean.PREFIX_BLANK,
											 myComponent,
											 UIFTraceLoader.TYPE_EVENT_RECEIVED,
											 "OK Button");
			onOK();
		}
		else if (obj == cancelButton) {
			uftb.traceRecord(UFTraceBean.PREFIX_BLANK,
											 myComponent,
											 UIFTraceLoader.TYPE_EVENT_RECEIVED,
											 "Cancel Button");
			onCancel();
		}
		end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
											 myComponent,
											 UIFTraceLoader.TYPE_METHOD_EXIT,
											 "UFDialog::actionPerformed( )");
		// Elapsed time is the difference between the values returned by the entry and exit trace
		// calls.
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
										 myComponent,
										 UIFTraceLoader.TYPE_ELAPSED_TIME,
										 "for UFDialog::actionPerformed( ) was: "
										 + (end - begin)
										 + " milliseconds");
	}

	//
	// WindowListener methods
	//
	public void windowOpened  (WindowEvent e) {}

	/**
	 * Closing the window counts as Cancel, so no apply event is fired.
	 */
	public void windowClosing(WindowEvent e) {
		onCancel();
	}

	public void windowClosed(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}

	//
	// Respond to OK being pressed.
	//
	private void onOK() {
		// The result is recorded and listeners run before dispose. A caller that opened the dialog
		// modally on the event thread sees both once its show call returns.
		ivLastAction = OK_PRESSED;
		setVisible(false);
		fireApplyChanges();
		// Focus goes back to the owner before the dialog's resources are released.
		getParent().requestFocus();
		dispose();
	}

	//
	// Respond to cancel being pressed.
	//
	private void onCancel() {
		// Same sequence as onOK, but without the apply-changes event.
		ivLastAction = CANCEL_PRESSED;
		setVisible(false);
		getParent().requestFocus();
		dispose();
	}


	//
	// Get the last action.
	//
	public int getLastAction()
	{
		return(ivLastAction);
	}

	//
	// Clear the last action.
	//
	public void clearLastAction()
	{
		// Lets a reused dialog start again from NO_ACTION. Nothing else resets the value.
		ivLastAction = NO_ACTION;
	}

	//
	// Methods to register as a listener.
	//
	public void addUFDialogListener(UFDialogListener l) {
		// Listeners are keyed by the event class name, which is what lets UFDialogEvent.deliver
		// cast them to UFDialogListener.
		getEventTracker().register(l, UFDialogEvent.class.getName());
	}

	public void removeUFDialogListener(UFDialogListener l) {
		getEventTracker().unregister(l, UFDialogEvent.class.getName());
	}
	//
	// Build (create) the view.  This is to be implemented in the
	// derived class.
	//
	protected JPanel buildView() {
		// The default view is empty. Subclasses override this to supply the centre content.
		return new JPanel();
	}

	//
	// Build a panel containing an OK and a CANCEL button.
	//
	protected javax.swing.JPanel buildButtonPanel() {
		long begin = 0;
		long end   = 0;
		begin = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
												 myComponent,
												 UIFTraceLoader.TYPE_METHOD_ENTRY,
												 "UFDialog::buildButtonPanel( )");
		
		// Create a button group to hold the OK and cancel buttons.
		buttonGroup = new UFButtonGroup(SwingConstants.HORIZONTAL);
		buttonGroup.setName("buttonGroup");

		// Pad out to right justify. Add OK button.
		buttonGroup.add(Box.createHorizontalGlue());
		// Labels come from GeneralResources for the default locale. A missing key makes getString
		// throw MissingResourceException.
		okButton = new JButton(generalResources.getString("OKButton"));
		okButton.setName("okButton");
		okButton.addActionListener(this);
		buttonGroup.add(okButton);

		// Add some spacing before adding cancel button.
		buttonGroup.add(Box.createHorizontalStrut(10));
		cancelButton = new JButton(generalResources.getString("CancelButton"));
		cancelButton.setName("cancelButton");
		cancelButton.addActionListener(this);
		buttonGroup.add(cancelButton);

		// Add an empty border to provide some space around the buttons
		buttonGroup.setBorder(new EmptyBorder(10,10,10,10));		

		end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
											 myComponent,
											 UIFTraceLoader.TYPE_METHOD_EXIT,
											 "UFDialog::buildButtonPanel( )");
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
										 myComponent,
										 UIFTraceLoader.TYPE_ELAPSED_TIME,
										 "for UFDialog::buildButtonPanel( ) was: "
										 + (end - begin)
										 + " milliseconds");
		return(buttonGroup);
	}
	
	//
	// Any additional buttons placed on the button group must use this method.
	//
	public void addButton(JButton b) {
		// Valid only after construction, since buttonGroup is created by buildButtonPanel. New
		// buttons go after Cancel with the same 10-pixel gap and are not wired to actionPerformed.
		buttonGroup.add(Box.createHorizontalStrut(10));
		buttonGroup.add(b);
	}

	// Fire an apply changes event to the registered listeners
	public void fireApplyChanges() {
		long begin = 0;
		long end   = 0;
		begin = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
												 myComponent,
												 UIFTraceLoader.TYPE_METHOD_ENTRY,
												 "UFDialog::fireApplyChanges( )");
		UFDialogEvent myEvent = new UFDialogEvent(this);
		myEvent.setApplyChangesEvent();
		
		getEventTracker().broadcast(myEvent);
		
		end = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
											 myComponent,
											 UIFTraceLoader.TYPE_METHOD_EXIT,
											 "UFDialog::fireApplyChanges( )");
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
										 myComponent,
										 UIFTraceLoader.TYPE_ELAPSED_TIME,
										 "for UFDialog::fireApplyChanges( ) was: "
										 + (end - begin)
										 + " milliseconds");
	}

	public UFEventTracker getEventTracker() {
		return(this.ivTracker);
	}

	/**
	 * Example: a 300 by 200 dialog on a 1024 by 768 screen is placed at (362, 284).
	 */
	public void center() {
		pack();
		
		Dimension size = getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenSize.width / 2) - (size.width / 2),
			    (screenSize.height / 2) - (size.height / 2));
	}

	private UFButtonGroup buttonGroup;
	private UFFrame ivFrame;
	private JButton okButton;
	private JButton cancelButton;
	private int ivLastAction = NO_ACTION;
	/**
	 * Field initializers run before pInit, so the tracker already exists for any listener calls
	 * made during construction.
	 */
	private UFEventTracker ivTracker = new UFEventTracker(this);
	private ResourceBundle	generalResources;
}
