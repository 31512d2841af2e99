/*
 * Builds a demo window on the Swing event thread: a frame with an Edit menu, a calendar field
 * along the top, a two-column table beside a searchable list in the centre, and a status panel at
 * the bottom. The Find menu item opens the find dialog with one shared parameters object and
 * writes the outcome to the status panel. Every part is added before the frame is sized and shown,
 * and initSplitPosition on the status panel is called last.
 */
import com.syrerio.uif.controls.UFFindParameters;
import com.syrerio.uif.controls.UFFindTextDialog;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFMclb;
import com.syrerio.uif.controls.UFMclbTableModel;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFSearchableList;
import com.syrerio.uif.controls.UFStatusPanel;
import com.syrerio.uif.controls.calendar.ICalendarField;
import com.syrerio.uif.core.beancontext.BeanContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/** Opens one managed frame with the library's main controls. */
public class UIFExample {

	public static void main(String[] args) {
		// Swing components are meant to be created and changed on the event dispatch thread, so
		// the whole build runs there.
		SwingUtilities.invokeLater(() -> {
			UFFrame frame = new UFFrame("UIF example", true);
			UFStatusPanel status = new UFStatusPanel(true, true, true, new BeanContext());
			// Created once, outside the listener, so every use of Find passes this same parameters
			// object to the dialog.
			UFFindParameters findParms = new UFFindParameters();

			UFMenuBar menuBar = new UFMenuBar();
			UFMenu edit = new UFMenu("Edit");
			JMenuItem find = new JMenuItem("Find...");
			find.addActionListener(e -> {
				// A true answer adds choice 0 of the parameters to the status panel; a false
				// answer adds a cancellation message instead.
				if (UFFindTextDialog.showFindDialog(frame, findParms)) {
					status.addStatus("Find: " + findParms.getChoice(0));
				} else {
					status.addStatus("Find cancelled");
				}
			});
			edit.add(find);
			menuBar.add(edit);
			frame.setJMenuBar(menuBar);

			UFMclb table = new UFMclb();
			table.addColumn("Name");
			table.addColumn("Size");
			UFMclbTableModel rows = (UFMclbTableModel) table.getModel();
			rows.addRow(new Object[] {"readme.txt", "2 KB"}, "readme");
			rows.addRow(new Object[] {"photo.gif", "48 KB"}, "photo");
			rows.addRow(new Object[] {"notes.doc", "12 KB"}, "notes");

			UFSearchableList list = new UFSearchableList();
			for (String s : new String[] {"Apple", "Apricot", "Banana", "Cherry", "Grape"}) {
				list.getModel().addElement(s);
			}

			// One row with two equal columns and 10-pixel gaps: the table goes on the left, the
			// list on the right.
			JPanel center = new JPanel(new GridLayout(1, 2, 10, 10));
			center.add(new JScrollPane(table));
			center.add(list);
			JPanel north = new JPanel();
			north.add(new ICalendarField());

			frame.getContentPane().add(north, BorderLayout.NORTH);
			frame.getContentPane().add(center, BorderLayout.CENTER);
			frame.getContentPane().add(status, BorderLayout.SOUTH);
			frame.setSize(640, 420);
			frame.setVisible(true);
			status.initSplitPosition();
		});
	}
}
