/*
 * Adapts an OutputStream to one of three sinks fixed at construction: a PrintStream, a Swing
 * JTextArea or an AWT TextArea. Each write checks the target's type and either forwards the bytes
 * unchanged or turns each byte into one character and appends the text. The write methods are
 * synchronized on the stream, so the text from one call is appended as a single piece.
 */
package com.syrerio.uif.controls;

import java.awt.TextArea;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

public class UFDebugStream extends OutputStream {

	private final static String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Software, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

	public UFDebugStream(JTextArea target) {
		ivTarget = target;
	}

	public UFDebugStream(TextArea target) {
		ivTarget = target;
	}

	public UFDebugStream(PrintStream target) {
		ivTarget = target;
	}

	public synchronized void write(int ch) throws IOException {
		if(ivTarget instanceof PrintStream) {
			((PrintStream)ivTarget).write(ch);
		} else if(ivTarget instanceof JTextArea) {
			((JTextArea)ivTarget).append(String.valueOf((char)ch));
		} else if(ivTarget instanceof TextArea) {
			((TextArea)ivTarget).append(String.valueOf((char)ch));
		}
	}

	/**
	 * For text areas the whole array is built into one string before a single append; byte 0xE9 is
	 * masked to 233 and becomes char 233, not a negative value.
	 */
	public synchronized void write(byte b[]) throws IOException {
		try {
			if(ivTarget instanceof PrintStream) {
				((PrintStream)ivTarget).write(b);
			} else if(ivTarget instanceof JTextArea) {
				String jbuff = "";
				for(int i = 0; i < b.length; i++)
					jbuff += (char)(b[i] & 0xff);
				((JTextArea)ivTarget).append(jbuff);
			} else if(ivTarget instanceof TextArea) {
				String jbuff = "";
				for(int i = 0; i < b.length; i++)
					jbuff += (char)(b[i] & 0xff);
				((TextArea)ivTarget).append(jbuff);
			}
		} catch(IOException e) {
			throw e;
		}
	}

	public synchronized void write(byte b[], int off, int len) throws IOException {
		if(ivTarget instanceof PrintStream) {
			((PrintStream)ivTarget).write(b, off, len);
		} else if(ivTarget instanceof JTextArea) {
			String jbuff = "";
			// The loop also stops at the array end, so with length 4, off 2 and len 5 only indices
			// 2 and 3 are appended.
			for(int i = off; i < off + len && i < b.length; i++)
				jbuff += (char)(b[i] & 0xff);
			((JTextArea)ivTarget).append(jbuff);
		} else if(ivTarget instanceof TextArea) {
			String jbuff = "";
			for(int i = off; i < off + len && i < b.length; i++)
				jbuff += (char)(b[i] & 0xff);
			((TextArea)ivTarget).append(jbuff);
		}
	}

	/**
	 * A null target matches no branch, so every write is dropped.
	 */
	private Object ivTarget;
}
