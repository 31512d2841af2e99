/*
 * Shows a modal Find dialog whose editable combo box lists the search history held in
 * UFFindParameters. showFindDialog builds the dialog, registers it as its own dialog listener and
 * blocks in show until OK, Cancel or closing disposes it. Pressing OK makes UFDialog fire an
 * apply-changes event, which dialogEvent uses to push the chosen text to the front of the history
 * and set rc. As a result the static call returns true only on OK.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFImageLoader;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class UFFindTextDialog extends UFDialog implements UFDialogListener {

	private final static String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Software, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

	public boolean rc = false;
	public JComboBox searchText;
	public JPanel client;
	public UFFindParameters ivFindParms;


	private UFFindTextDialog(UFFrame f, UFFindParameters fp)
	{
		super(f);
		ivFindParms = fp;
	}


	/**
	 * This runs from UFDialog's constructor before this constructor's body; since client has no
	 * initializer, the panel stored here is not reset afterwards.
	 */
	public JPanel buildView()
	{
		client =  new JPanel();
		return(client);
	}

	public static boolean showFindDialog(UFFrame f, UFFindParameters fp)
	{
		//Open a find dialog passing text
		UFFindTextDialog findTextDialog = new UFFindTextDialog(f, fp);
		findTextDialog.addUFDialogListener(findTextDialog);
		JPanel searchPanel = new JPanel();

		searchPanel.setLayout(new BorderLayout());

		searchPanel.setBorder(new EmptyBorder(5,5,5,5)); // give it some space

		JLabel promptLabel = new JLabel("Enter (or select) the text to search for below: ");
		JLabel blankLabel = new JLabel();
		JPanel promptPanel = new JPanel(new BorderLayout());
		promptPanel.add(promptLabel,"North");
		promptPanel.add(blankLabel,"South");
		searchPanel.add(promptPanel,"North");

		findTextDialog.searchText = new JComboBox();
		findTextDialog.searchText.setEditable(true);
		// Index 0 holds the most recently used text, so that is the entry preselected.
		int listlen = fp.getChoiceCount();
		for (int i=0; i<listlen; i++) {
			findTextDialog.searchText.addItem(fp.getChoice(i));
		}
		if (listlen >0) {
			findTextDialog.searchText.setSelectedIndex(0);
		}

		searchPanel.add(findTextDialog.searchText); // the search list
		findTextDialog.setTitle("Find");
		findTextDialog.client.setLayout (new BorderLayout()); // so we can add an image
		findTextDialog.client.setBorder(new EmptyBorder(10,10,0,10));

		// now create the image and put it on the client
		Image image= UFImageLoader.getImage ("/dat/com/syrerio/uif/Bitmaps/find_m.gif", true);
		JComponent jc = new JLabel(new ImageIcon(image));
		jc.setBorder(new EmptyBorder(10,10,0,10));
		findTextDialog.client.add (jc, "West");

		findTextDialog.client.add (searchPanel, "Center");
		// Placing the dialog at the frame's corner replaces the centring that UFDialog did while
		// constructing.
		findTextDialog.setLocation(f.getLocation());
		findTextDialog.pack();
		findTextDialog.show();

		// rc is still false after Cancel or closing the window, since only the apply-changes event
		// sets it.
		return (findTextDialog.rc);
	}

	public void dialogEvent(UFDialogEvent evt) {
		if (evt.getType() == UFDialogEvent.EVT_APPLY_CHANGES) {
			// remember the search text in the choice history
			ivFindParms.addChoice((String)searchText.getSelectedItem());
			rc = true;
		}
		return;
	}
}
