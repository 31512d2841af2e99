/*
 * Checks the trace bean through JUnit by sending every record to an in-memory stream and then
 * comparing the captured text or the values that traceRecord returns. The helper bean switches on
 * tracing of the information type only, so every other type keeps its default setting. Two tests
 * touch state held outside the instance, a registry keyed by name and a shared bean kept by the
 * loader. They put that state back before they finish.
 */
package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFStatusField;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

/** Issue 4: trace records, indentation, switches, registration and the library's shared bean. */
class TraceBeanTest {

	/**
	 * JUnit Jupiter makes a new instance for each test method, so each test starts with an empty
	 * buffer; tests call reset between phases.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private UFTraceBean bean(String name) {
		UFTraceBean b = new UFTraceBean(name, true, "test bean", out);
		b.makeTypeTracing(UFTraceBean.TYPE_INFORMATION, true);
		return b;
	}

	@Test
	void recordShowsEnabledPartsAndIndentsBetweenEntryAndExit() {
		UFTraceBean b = bean("layout");
		int comp = b.createTraceComponent("Comp", true, "a component");
		b.traceRecord(UFTraceBean.PREFIX_INFORMATION, comp, UFTraceBean.TYPE_INFORMATION, "labelled");
		String labelled = out.toString();
		assertTrue(labelled.contains("Thread: [" + Thread.currentThread().getName()), labelled);
		assertTrue(labelled.contains("Component: [Comp"), labelled);
		assertTrue(labelled.contains("Type: [Information"), labelled);
		out.reset();

		// With every stamp and label off, a line holds only the bracketed component and type
		// fields and the message, so the expected text can be exact.
		b.setPrintTimeDateStamp(false);
		b.setPrintMillisecondStamp(false);
		b.setPrintThreadLabel(false);
		b.setPrintThreadID(false);
		b.setPrintComponentLabel(false);
		b.setPrintTypeLabel(false);
		long when = b.traceRecord(UFTraceBean.PREFIX_ENTRY, comp, UFTraceBean.TYPE_INFORMATION, "enter");
		b.traceRecord(UFTraceBean.PREFIX_BLANK, comp, UFTraceBean.TYPE_INFORMATION, "inner");
		b.traceRecord(UFTraceBean.PREFIX_EXIT, comp, UFTraceBean.TYPE_INFORMATION, "exit");
		assertTrue(when > 0);
		// Each field is left-justified to twenty characters, so "Comp" is followed by sixteen
		// spaces inside its brackets.
		String head = "[" + String.format("%-20s", "Comp") + "] [" + String.format("%-20s", "Information") + "] ";
		// The entry record shows >> and the exit record <<, and the blank-prefix record between
		// them is expected to be indented by five spaces.
		assertArrayEquals(new String[] {head + ">> enter", head + "     inner", head + "<< exit"},
				out.toString().split(System.lineSeparator()));
	}

	@Test
	void nothingIsWrittenWhileBeanComponentOrTypeIsOff() {
		UFTraceBean b = bean("switches");
		int on = b.createTraceComponent("On", true, "");
		int off = b.createTraceComponent("Off", false, "");
		// A return of zero means no record was written: first the component is off, then the
		// warning type was never enabled, then the whole bean is off.
		assertEquals(0, b.traceRecord(off, UFTraceBean.TYPE_INFORMATION, "component off"));
		assertEquals(0, b.traceRecord(on, UFTraceBean.TYPE_WARNING, "type off"));
		b.setTracing(false);
		assertEquals(0, b.traceRecord(on, UFTraceBean.TYPE_INFORMATION, "bean off"));
		assertEquals("", out.toString());
	}

	@Test
	void registrationRefusesATakenName() throws Exception {
		UFTraceBean first = bean("first");
		first.registerTraceBean("dup-name");
		// A second bean asking for the taken name must fail, with the name as the message, and the
		// first bean must stay bound to it.
		UFTraceBeanException e = assertThrows(UFTraceBeanException.class, () -> bean("second").registerTraceBean("dup-name"));
		assertEquals("dup-name", e.getMessage());
		assertSame(first, UFTraceBean.myRegisteredTraceBean("dup-name"));
		first.deRegisterTraceBean("dup-name");
		assertNull(UFTraceBean.myRegisteredTraceBean("dup-name"));
		first.createTraceComponent("Listed", false, "shown by print");
		first.print();
		assertTrue(out.toString().contains("Trace Name: first"));
		assertTrue(out.toString().contains("Name: Listed, isTracing: false, description: shown by print"));
	}

	@Test
	void libraryControlsTraceThroughTheSharedBean() {
		// The loader returns the same registered instance each time, so the library's controls
		// trace into the stream set here.
		UFTraceBean shared = UIFTraceLoader.loadTraceBean();
		assertSame(shared, UIFTraceLoader.loadTraceBean());
		assertTrue(shared.traceBeanRegistered());
		shared.setTraceOutputStream(out);
		shared.setTracing(true);
		shared.makeComponentTracing(UIFTraceLoader.COMP_UIF, true);
		shared.makeTypeTracing(UIFTraceLoader.TYPE_CONSTRUCTOR, true);
		shared.makeTypeTracing(UIFTraceLoader.TYPE_METHOD_ENTRY, true);
		shared.makeTypeTracing(UIFTraceLoader.TYPE_METHOD_EXIT, true);
		try {
			new UFStatusField("traced");
			UFFrame frame = new UFFrame("traced");
			frame.makeManaged();
			frame.dispose();
		} finally {
			shared.setTracing(false);
			shared.setTraceOutputStream(System.out);
		}
		String text = out.toString();
		assertTrue(text.contains(">> UFStatusField"), text);
		assertTrue(text.contains("<< UFStatusField"), text);
		assertTrue(text.contains(">> UFFrame::makeManaged( )"), text);
		assertTrue(text.contains("<< UFFrame::makeManaged( )"), text);
	}
}
