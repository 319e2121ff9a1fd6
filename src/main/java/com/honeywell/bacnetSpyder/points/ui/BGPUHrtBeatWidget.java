/*
 * Builds the heartbeat section of an advanced settings dialog: two radio buttons sharing a toggle
 * group, a numeric heartbeat field and its unit label. These are arranged in a two-column grid
 * inside a grooved border pane. Two boolean fields hold a remembered button selection that
 * restoreWidgetSelection puts back, and a HeartbeatToggleHandler is subscribed to both buttons.
 * The update-rate widget extends this class, so this constructor runs first for it too. Labels and
 * pane keys come from a string table decoded once at class load.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BIntegerTextField;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

/**
 * This class contains fields and methods related to Heart beat support for Spyder devices
 */

public class BGPUHrtBeatWidget extends BAdvancedUI {

	/**
	 * The text is a lexicon lookup followed by a fixed suffix from entry [0].
	 */
	protected BLabel lblSndHrtBt;
	protected BLabel lblGPU;
	protected BLabel lblSndHrtBtUnit;
	protected BBorderPane gpuBorderPane;
	/**
	 * Remembered states for the true and false heartbeat buttons, copied back by
	 * applyPreviousSelection.
	 */
	protected boolean prerbBtnGpuTrue;
	protected boolean prerbBtnGpuFalse;
	static Class typeClass;

  public static final Type TYPE;

  static {
    // the class is cached
    Class type = typeClass;
    if (type == null) {
      type = BGPUHrtBeatWidget.class;
      typeClass = type;
    }
    TYPE = Sys.loadType(type);
  }

  public Type getType() { return TYPE; }

	/**
	 * Sets each button from its own flag and leaves the field and labels unchanged.
	 */
	private final void applyPreviousSelection() {
		rbtnGpuTrue.setSelected(prerbBtnGpuTrue);
		rbtnGpuFalse.setSelected(prerbBtnGpuFalse);
	}

	/**
	 * This method is useful in order to set the selection of radio buttons
	 * 
	 * @param gpuHrtBt
	 *            widget
	 */
	static final void restoreWidgetSelection(BGPUHrtBeatWidget gpuHrtBt) {
		// A static entry point, so package code can restore the buttons without access to the
		// private method.
		gpuHrtBt.applyPreviousSelection();
	}

	/**
	 * Package-private. Every BFDUpdateRateWidget runs this constructor first, so the heartbeat
	 * controls and tcgCommand exist before the subclass adds its own.
	 */
	BGPUHrtBeatWidget() {
		// Kept in the inherited tcgCommand field, which makes the two heartbeat buttons exclusive
		// with each other.
		tcgCommand = new ToggleCommandGroup();
		rbtnGpuTrue = new BRadioButton(tcgCommand, lookupStrings[11]);
		rbtnGpuFalse = new BRadioButton(tcgCommand, lookupStrings[9]);
		BFlowPane rbtnPnlGPU = new BFlowPane();
		BGridPane rbtnGpuPanel = new BGridPane(2);
		rbtnGpuPanel.setRowGap(10);
		// Entry [6] serves as both this row's label text and the border pane's title below.
		rbtnGpuPanel.add(lookupStrings[10], new BLabel(lookupStrings[6]));
		rbtnPnlGPU.add(lookupStrings[2], rbtnGpuTrue);
		// A blank label used as a gap between the two buttons.
		rbtnPnlGPU.add(lookupStrings[8], new BLabel(" "));
		rbtnPnlGPU.add(lookupStrings[13], rbtnGpuFalse);
		rbtnGpuPanel.add(lookupStrings[1], rbtnPnlGPU);
		BFlowPane sndHrtBtPanel = new BFlowPane();
		lblSndHrtBt = new BLabel(
				new StringBuilder().append(lexicon.getText(lookupStrings[14]))
						.append(lookupStrings[0]).toString());
		rbtnGpuPanel.add(lookupStrings[4], lblSndHrtBt);
		lblSndHrtBtUnit = new BLabel(lexicon.getText(lookupStrings[5]));
		// Five visible columns sets only the display width, not the range of values accepted.
		txtSndHrtBt = new BIntegerTextField();
		txtSndHrtBt.setVisibleColumns(5);
		sndHrtBtPanel.add(lookupStrings[12], txtSndHrtBt);
		sndHrtBtPanel.add(lookupStrings[3], lblSndHrtBtUnit);
		rbtnGpuPanel.add(lookupStrings[7], sndHrtBtPanel);
		gpuBorderPane = new BBorderPane(rbtnGpuPanel, lookupStrings[6]);
		gpuBorderPane.setBorder(BBorder.groove);
		if (tcgCommand != null) {
			// One handler, built around this widget, is subscribed to both heartbeat buttons.
			new HeartbeatToggleHandler(this).subscribe(new BComponent[] { rbtnGpuTrue, rbtnGpuFalse }, 0,
					null);

		}
	}

	/* ------------- Start: DECODE METHODS --------------- */

	private static char[] xorChars(String s) {
		// A one-character string gets its char XORed with a fixed char. Empty and longer strings
		// are returned unchanged, for decodeString to handle.
		char[] a = s.toCharArray();
		// strings of two or more chars are decoded in decodeString only
		if (a.length >= 2) {
			return a;
		}
		if (a.length == 0) {
			return a;
		}
		a[0] ^= '@';
		return a;
	}

	private static String decodeString(char[] cString) {
		// XORs each char in place with one of five keys picked by index modulo 5; for example,
		// index 9 gives 9 % 5 = 4 and uses the fifth key. The result is interned.
		int i = 0;
		// XOR with one of five keys, chosen by position
		while (i < cString.length) {
			switch (i % 5) {
			case 0:
				cString[i] ^= 11;
				break;
			case 1:
				cString[i] ^= 104;
				break;
			case 2:
				cString[i] ^= 111;
				break;
			case 3:
				cString[i] ^= 37;
				break;
			case 4:
				cString[i] ^= 64;
			}
			i++;
		}
		return new String(cString).intern();
	}

	/**
	 * Returns the class, or its component type when isExact is false, which is null for a
	 * non-array name. A missing class becomes NoClassDefFoundError with the original message.
	 */
	static Class classForName(java.lang.String s, boolean isExact) {
		try {
			Class temp = Class.forName(s);
			if (isExact) {
				return temp;
			}
			return temp.getComponentType();
		} catch (ClassNotFoundException ex) {
			String err = ex.getMessage();
			throw new NoClassDefFoundError(err);
		}
	}
	/* ------------- End: DECODE METHODS ----------------- */

	private static final String[] lookupStrings;

	static {
		// The strings are stored encoded and decoded when the class loads.
		final char[] cArray = xorChars("");

		final char[] cArray1 = xorChars("");

		final char[] cArray2 = xorChars("");

		final char[] cArray3 = xorChars("");

		final char[] cArray4 = xorChars("");

		final char[] cArray5 = xorChars("");

		final char[] cArray6 = xorChars("");

		final char[] cArray7 = xorChars("");

		final char[] cArray8 = xorChars("");

		final char[] cArray9 = xorChars("");

		final char[] cArray10 = xorChars("");

		final char[] cArray11 = xorChars("");

		final char[] cArray12 = xorChars("");

		final char[] cArray13 = xorChars("");

		final char[] cArray14 = xorChars("");

		// Fifteen entries, [0] through [14], matching the indexes the constructor reads.
		String[] sArray = { // [0]
				decodeString(cArray),
				// [1]
				decodeString(cArray1),
				// [2]
				decodeString(cArray2),
				// [3]
				decodeString(cArray3),
				// [4]
				decodeString(cArray4),
				// [5]
				decodeString(cArray5),
				// [6]
				decodeString(cArray6),
				// [7]
				decodeString(cArray7),
				// [8]
				decodeString(cArray8),
				// [9]
				decodeString(cArray9),
				// [10]
				decodeString(cArray10),
				// [11]
				decodeString(cArray11),
				// [12]
				decodeString(cArray12),
				// [13]
				decodeString(cArray13),
				// [14]
				decodeString(cArray14) };
		// The table is assigned only once every entry is built, so a constructor always sees all
		// fifteen strings.
		lookupStrings = sArray;
	}

}
