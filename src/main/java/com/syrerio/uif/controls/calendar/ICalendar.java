package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Month view calendar: a header with the month and year, previous and next month buttons and the
 * month and year choosers, then the day names and the days of the month. Everything it shows is
 * read from its CalendarPrefs in update().
 */
public class ICalendar extends JPanel implements ActionListener, ChangeListener {
	/** ivCalSubtype value: Gregorian years */
	public static final int GREGORIAN = 0;
	/** ivCalSubtype value: the header shows the Japanese era year */
	public static final int JAPANESE = 1;

	private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";

	private CalendarPrefs cp;
	/** the day whose month is shown */
	private Day ivDay;
	/** days before it cannot be chosen; null for none */
	private Day ivConstrainDay;
	/**
	 * When false, a click replaces the selection instead of toggling one day.
	 */
	private boolean ivMulti = false;
	/** the selected days, each keyed by itself */
	private Hashtable ivSelected = new Hashtable();

	// the parts built by update()
	JLabel ivTitle;
	NoFocusButton ivPrev;
	NoFocusButton ivNext;
	JComboBox ivMonthChooser;
	JSpinner ivYearChooser;
	/** the 42 day cells, and the day each shows (null for a blank cell) */
	JLabel[] ivCells = new JLabel[42];
	Day[] ivCellDays = new Day[42];
	JMenuItem ivPrefsItem;

	/**
	 * Only enabled cells that show a day get this listener, so the day passed to chooseDay is
	 * never null.
	 */
	private MouseAdapter ivCellListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				for (int i = 0; i < ivCells.length; i++) {
					if (ivCells[i] == e.getSource()) {
						chooseDay(ivCellDays[i]);
					}
				}
			}
		}
	};

	public ICalendar(CalendarPrefs cp) {
		this.cp = cp;
		// Today's day, taken in the prefs' time zone.
		ivDay = new Day(new GregorianCalendar(cp.ivCalTZ));
		setLayout(new BorderLayout());
		update();
	}

	/**
	 * Rebuilds the view from the prefs and the shown, selected and constrain days.
	 */
	public void update() {
		// Each call builds every component anew. The fields then point at the new ones, which is
		// what the identity checks in actionPerformed compare against.
		removeAll();
		Locale loc = cp.ivCalLocale;
		DateFormatSymbols symbols = DateFormatSymbols.getInstance(loc);
		Font font = new Font(cp.ivFont, Font.PLAIN, cp.ivFontPoints);
		setBackground(cp.ivClrBackGround);

		// header: < month year >
		JPanel header = new JPanel(new BorderLayout());
		ivPrev = new NoFocusButton("<");
		ivPrev.addActionListener(this);
		ivNext = new NoFocusButton(">");
		ivNext.addActionListener(this);
		String[] months = cp.ivAbbMonths ? symbols.getShortMonths() : symbols.getMonths();
		String year = String.valueOf(ivDay.getYear());
		if (cp.ivCalSubtype == JAPANESE) {
			IString era = new ICalendarJapan().getEra(ivDay);
			if (era != null) {
				year = era.toString();
			}
		}
		// ivMonth runs from 1 to 12, and the month name array starts at index 0.
		ivTitle = new JLabel(months[ivDay.ivMonth - 1] + " " + year, SwingConstants.CENTER);
		ivTitle.setFont(font.deriveFont(Font.BOLD));
		ivTitle.setForeground(cp.ivClrForeGround);
		header.add(ivPrev, BorderLayout.WEST);
		header.add(ivTitle, BorderLayout.CENTER);
		header.add(ivNext, BorderLayout.EAST);

		// the month and year choosers
		ivMonthChooser = null;
		ivYearChooser = null;
		if (cp.ivMonthSel || cp.ivYearSel) {
			JPanel choosers = new JPanel();
			if (cp.ivMonthSel) {
				ivMonthChooser = new JComboBox();
				// Only the first 12 names are used: the month name arrays from DateFormatSymbols
				// have a 13th entry.
				for (int i = 0; i < 12; i++) {
					ivMonthChooser.addItem(months[i]);
				}
				// The listener is added after the index is set, so building the chooser does not
				// call moveMonths.
				ivMonthChooser.setSelectedIndex(ivDay.ivMonth - 1);
				ivMonthChooser.addActionListener(this);
				choosers.add(ivMonthChooser);
			}
			if (cp.ivYearSel) {
				// SpinnerNumberModel throws IllegalArgumentException when the shown year lies
				// outside 1 to 9999.
				ivYearChooser = new JSpinner(new SpinnerNumberModel(ivDay.getYear(), 1, 9999, 1));
				// The "#" pattern shows the year without a grouping separator, for example 2024
				// rather than 2,024.
				ivYearChooser.setEditor(new JSpinner.NumberEditor(ivYearChooser, "#"));
				ivYearChooser.addChangeListener(this);
				choosers.add(ivYearChooser);
			}
			header.add(choosers, BorderLayout.SOUTH);
		}
		add(header, BorderLayout.NORTH);

		// day names from the locale's first day of week, then the days
		JPanel grid = new JPanel(new GridLayout(7, 7));
		grid.setBackground(cp.ivClrBackGround);
		int first = new GregorianCalendar(loc).getFirstDayOfWeek();
		String[] names = cp.ivAbbDays ? symbols.getShortWeekdays() : symbols.getWeekdays();
		for (int i = 0; i < 7; i++) {
			// getWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), and index 0 is
			// empty. With first = 2 (Monday), i = 0 gives 2 (Monday) and i = 6 gives 1 (Sunday).
			JLabel name = new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER);
			name.setFont(font.deriveFont(Font.BOLD));
			name.setForeground(cp.ivClrForeGround);
			name.setInheritsPopupMenu(true);
			grid.add(name);
		}
		GregorianCalendar month = new GregorianCalendar(ivDay.getYear(), ivDay.ivMonth - 1, 1);
		// The number of blank cells before day 1. For a month starting on Sunday (1) with Monday
		// (2) first, this is (1 - 2 + 7) % 7 = 6. At most 6 + 31 = 37 cells are needed, so 42
		// always fits.
		int lead = (month.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
		int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		Day today = new Day(new GregorianCalendar(cp.ivCalTZ));
		// Holidays are looked up again on every update.
		Hashtable holidays = cp.ivHolidays ? new ICalendarHoliday().getHolidays(loc) : new Hashtable();
		for (int i = 0; i < ivCells.length; i++) {
			JLabel cell = new JLabel("", SwingConstants.CENTER);
			cell.setOpaque(true);
			cell.setFont(font);
			cell.setBackground(cp.ivClrBackGround);
			cell.setInheritsPopupMenu(true);
			ivCells[i] = cell;
			ivCellDays[i] = null;
			int d = i - lead + 1;
			if (d >= 1 && d <= max) {
				Day day = new Day(ivDay.getYear(), ivDay.ivMonth, d);
				ivCellDays[i] = day;
				cell.setText(String.valueOf(d));
				// This is the cell's column, so it repeats every 7 cells.
				int dow = (first - 1 + i) % 7 + 1;
				Color fg = cp.ivClrForeGround;
				if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) {
					fg = cp.ivClrWeekend;
				}
				if (isHoliday(holidays, day)) {
					fg = cp.ivClrHoliday;
				}
				// Later checks win: today beats a holiday, and a holiday beats a weekend.
				if (day.equals(today)) {
					fg = cp.ivClrCurrentDay;
				}
				cell.setForeground(fg);
				if (ivSelected.containsKey(day)) {
					cell.setBackground(cp.ivClrSelectedDay);
				}
				// A disabled cell gets no mouse listener, so it cannot be chosen.
				if (ivConstrainDay != null && day.getDaysBetween(ivConstrainDay) > 0) {
					cell.setEnabled(false);
				} else {
					cell.addMouseListener(ivCellListener);
				}
			}
			grid.add(cell);
		}
		add(grid, BorderLayout.CENTER);
		header.setInheritsPopupMenu(true);
		grid.setInheritsPopupMenu(true);

		// the right-click menu
		if (cp.ivPopup) {
			// This uses the calendar's locale. The option panels load their bundles for the
			// default locale.
			ListResourceBundle res = UFResourceLoader.getBundle(sRbCal, loc);
			JPopupMenu menu = new JPopupMenu();
			ivPrefsItem = new JMenuItem(UFResourceLoader.getString(res, "calPrefsMenu"));
			ivPrefsItem.addActionListener(this);
			menu.add(ivPrefsItem);
			setComponentPopupMenu(menu);
		} else {
			ivPrefsItem = null;
			setComponentPopupMenu(null);
		}
		// Needed because all child components were replaced.
		revalidate();
		repaint();
	}

	// true when the day lies within one of the holidays
	private boolean isHoliday(Hashtable holidays, Day day) {
		for (Enumeration e = holidays.elements(); e.hasMoreElements();) {
			ICalendarHoliday holiday = (ICalendarHoliday) e.nextElement();
			if (day.isBetween(holiday.getStartDay(), holiday.getEndDay())) {
				return true;
			}
		}
		return false;
	}

	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		if (src == ivPrev) {
			moveMonths(-1);
		} else if (src == ivNext) {
			moveMonths(1);
		} else if (src == ivMonthChooser) {
			// The chooser index starts at 0. For example, with March (3) shown, choosing index 0
			// moves 0 + 1 - 3 = -2 months.
			moveMonths(ivMonthChooser.getSelectedIndex() + 1 - ivDay.ivMonth);
		} else if (src == ivPrefsItem) {
			// The dialog needs a Frame owner. A new JFrame is used when the calendar is not inside
			// one.
			Frame frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
			if (frame == null) {
				frame = new JFrame();
			}
			ListResourceBundle res = UFResourceLoader.getBundle(sRbCal, cp.ivCalLocale);
			new ICalendarPrefsDialog(this, UFResourceLoader.getString(res, "calPrefsTitle"), frame).setVisible(true);
		}
	}

	/** the year chooser */
	public void stateChanged(ChangeEvent evt) {
		// Only the year chooser registers this listener.
		int year = ((Integer) ivYearChooser.getValue()).intValue();
		// For example, going from 2020 to 2023 moves 36 months.
		moveMonths((year - ivDay.getYear()) * 12);
	}

	// shows the month that many months away; the day of month is kept within it
	private void moveMonths(int months) {
		// A move of zero months skips the rebuild.
		if (months != 0) {
			GregorianCalendar cal = new GregorianCalendar(ivDay.getYear(), ivDay.ivMonth - 1, ivDay.ivDayOfMonth);
			// For example, 31 January plus one month gives 28 or 29 February.
			cal.add(Calendar.MONTH, months);
			ivDay = new Day(cal);
			update();
		}
	}

	// a click on a day: selects it, or with multi-select adds or removes it
	private void chooseDay(Day day) {
		if (ivMulti) {
			// remove returns null when the day was not selected, so the click adds it instead.
			if (ivSelected.remove(day) == null) {
				ivSelected.put(day, day);
			}
		} else {
			ivSelected.clear();
			ivSelected.put(day, day);
		}
		// The clicked day also becomes the shown day.
		ivDay = day;
		update();
	}

	public Date getDate() {
		return DayToDate(ivDay);
	}
	/**
	 * Sets the shown day (and so month); a null date is ignored.
	 */
	public void setDate(Date date) {
		setDay(DateToDay(date));
	}
	public Day getDay() {
		return ivDay;
	}
	/**
	 * Sets the shown day (and so month); a null day is ignored.
	 */
	public void setDay(Day day) {
		// This does not call update(), so the view changes at the next update. The same holds for
		// the selection, abbreviation and type setters.
		if (day != null) {
			ivDay = day;
		}
	}
	/**
	 * Makes the day the only selected one; null clears the selection.
	 */
	public void setSelectedDate(Date date) {
		setSelectedDay(DateToDay(date));
	}
	public void setSelectedDay(Day day) {
		ivSelected.clear();
		if (day != null) {
			ivSelected.put(day, day);
		}
	}
	/**
	 * @return a copy of the selected days, each keyed by itself
	 */
	public Hashtable getSelectedDays() {
		// The copy is shallow, so the Day objects are shared with the calendar.
		return (Hashtable) ivSelected.clone();
	}
	public void setConstrainDate(Date date) {
		setConstrainDay(DateToDay(date));
	}
	/**
	 * Days before this day cannot be chosen; null allows every day.
	 */
	public void setConstrainDay(Day day) {
		ivConstrainDay = day;
		update();
	}
	public void setMultiSelect(boolean multi) {
		ivMulti = multi;
	}
	public void setLocale(Locale locale) {
		cp.ivCalLocale = locale;
		update();
	}
	public Locale getLocale() {
		return cp.ivCalLocale;
	}
	public void setAbbreviatedDays(boolean abb) {
		cp.ivAbbDays = abb;
	}
	public void setAbbreviatedMonths(boolean abb) {
		cp.ivAbbMonths = abb;
	}
	/**
	 * @param type GREGORIAN or JAPANESE
	 */
	public void setType(int type) {
		cp.ivCalSubtype = type;
	}
	public CalendarPrefs getCalendarPrefs() {
		return cp;
	}

	/**
	 * The day of the date in the default time zone; null for null.
	 */
	public static Day DateToDay(Date date) {
		if (date == null) {
			return null;
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		return new Day(cal);
	}
	/**
	 * Midnight of the day in the default time zone; null for null.
	 */
	public static Date DayToDate(Day day) {
		if (day == null) {
			return null;
		}
		// GregorianCalendar months start at 0.
		return new GregorianCalendar(day.getYear(), day.ivMonth - 1, day.ivDayOfMonth).getTime();
	}
}
