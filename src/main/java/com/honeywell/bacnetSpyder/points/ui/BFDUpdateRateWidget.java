/*
 * Extends the heartbeat widget with an update-rate section: two radio buttons in their own toggle
 * group, a numeric rate field and a unit label. These sit in nested grid and flow panes inside a
 * grooved border pane. The superclass constructor runs first, so the heartbeat controls and
 * toggleFlag already exist when this constructor starts. Two boolean fields hold a remembered
 * button selection that restoreWidgetSelection puts back. An UpdateRateToggleHandler is subscribed
 * to both buttons. Labels and pane keys come from a string table built once when the class loads,
 * separate from the superclass's table.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BIntegerTextField;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

public class BFDUpdateRateWidget extends BGPUHrtBeatWidget {

	protected BRadioButton rdButton;
	protected BLabel lblGPU;
	protected BBorderPane gpuGrpBox;
	protected BLabel lblUpdateRateUnit;
	protected BGridPane fdUpdateRatePane;
	protected BBorderPane fdUpdateRateBorderPane;
	/**
	 * Remembered states for the true and false update-rate buttons, copied back by
	 * applyPreviousSelection2.
	 */
	protected boolean prerbBtnFDTrue;
	protected boolean prerbBtnFDFalse;
	static Class typeClass;

  /**
   * Set in the static block from the cached class object, as in the superclass, but for this
   * class's own type.
   */
  public static final Type TYPE;

  static {
    // the class is cached
    Class type = typeClass;
    if (type == null) {
      type = BFDUpdateRateWidget.class;
      typeClass = type;
    }
    TYPE = Sys.loadType(type);
  }

  public Type getType() { return TYPE; }

	/**
	 * Restores only the update-rate buttons; the heartbeat buttons go through the superclass's own
	 * restoreWidgetSelection.
	 */
	private final void applyPreviousSelection2() {
		rbtnFDTrue.setSelected(prerbBtnFDTrue);
		rbtnFDFalse.setSelected(prerbBtnFDFalse);
	}

	/**
	 * This method is useful in order to set the selection of radio buttons.
	 * 
	 * @param widget
	 *            widget
	 */
	static final void restoreWidgetSelection(BFDUpdateRateWidget widget) {
		// A static entry point, so code elsewhere in the package can restore a widget's buttons
		// without reaching the private method.
		widget.applyPreviousSelection2();
	}

	/**
	 * Package-private, so only code in this package can create the widget. toggleFlag is read
	 * first because the last step may invert it.
	 */
	BFDUpdateRateWidget() {
		boolean previousFlag = toggleFlag;
		// A new group makes these two buttons exclusive with each other, while they stay
		// independent of the heartbeat buttons in the superclass's tcgCommand.
		ToggleCommandGroup tcg = new ToggleCommandGroup();
		rbtnFDTrue = new BRadioButton(tcg, lookupStrings[5]);
		rbtnFDFalse = new BRadioButton(tcg, lookupStrings[14]);
		lblUpdateRateUnit = new BLabel(lexicon.getText(lookupStrings[6]));
		fdUpdateRatePane = new BGridPane(1);
		fdUpdateRatePane.setValign(BValign.top);
		BFlowPane rbtnPnlFd = new BFlowPane();
		// A two-column grid, so each label added before its control pairs up with it in one row:
		// the buttons' label with the button flow, then the rate label with the field panel.
		BGridPane rbtnGpuPane = new BGridPane(2);
		rbtnGpuPane.setRowGap(10);
		rbtnGpuPane.add(lookupStrings[10],
				new BLabel(lexicon.getText(lookupStrings[2])));
		rbtnPnlFd.add(lookupStrings[8], rbtnFDTrue);
		// A blank label used as a gap between the two buttons.
		rbtnPnlFd.add(lookupStrings[4], new BLabel(" "));
		rbtnPnlFd.add(lookupStrings[1], rbtnFDFalse);
		rbtnGpuPane.add(lookupStrings[9], rbtnPnlFd);
		BFlowPane fdPanel = new BFlowPane();
		rbtnGpuPane.add(lookupStrings[15], new BLabel(
				new StringBuilder().append(lexicon.getText(lookupStrings[13]))
						.append(lookupStrings[0]).toString()));
		// Five visible columns only sets the field's display width; it does not limit the values
		// accepted.
		txtUpdateRate = new BIntegerTextField();
		txtUpdateRate.setVisibleColumns(5);
		fdPanel.add(lookupStrings[3], txtUpdateRate);
		fdPanel.add(lookupStrings[15], lblUpdateRateUnit);
		rbtnGpuPane.add(lookupStrings[12], fdPanel);
		fdUpdateRatePane.add(lookupStrings[7], rbtnGpuPane);
		// The whole section is wrapped in one bordered pane whose title comes from entry [11].
		fdUpdateRateBorderPane = new BBorderPane(fdUpdateRatePane, lookupStrings[11]);
		fdUpdateRateBorderPane.setBorder(BBorder.groove);
		if (tcg != null) {
			// One handler, built around this widget, is subscribed to both buttons.
			new UpdateRateToggleHandler(this).subscribe(new BComponent[] { rbtnFDTrue, rbtnFDFalse }, 0,
					null);
		}
		// When the shared BNetworkObject.toggleEnabled is set, toggleFlag ends as the inverse of
		// its value on entry, so each construction flips it. Otherwise it keeps whatever the
		// superclass constructor left.
		if (BNetworkObject.toggleEnabled) {
			toggleFlag = !previousFlag;
		}
	}

	/* ------------- Start: DECODE METHODS --------------- */

	private static char[] xorChars(String s) {
		// Only a one-character string is changed here, its char XORed with a fixed char. Empty
		// strings and longer ones are left for decodeString.
		char[] a = s.toCharArray();
		// strings of two or more chars are decoded in decodeString only
		if (a.length >= 2) {
			return a;
		}
		if (a.length == 0) {
			return a;
		}
		a[0] ^= '4';
		return a;
	}

	private static String decodeString(char[] cString) {
		// Each position is XORed in place with one of five keys by index modulo 5; for example,
		// index 12 gives 12 % 5 = 2 and uses the third key. The array passed in is consumed and
		// must not be reused.
		int i = 0;
		// XOR with one of five keys, chosen by position
		while (i < cString.length) {
			switch (i % 5) {
			case 0:
				cString[i] ^= 114;
				break;
			case 1:
				cString[i] ^= 40;
				break;
			case 2:
				cString[i] ^= 56;
				break;
			case 3:
				cString[i] ^= 112;
				break;
			case 4:
				cString[i] ^= 52;
			}
			i++;
		}
		return new String(cString).intern();
	}

	/**
	 * Returns the named class itself, or its component type when isExact is false (null for
	 * non-array names). A ClassNotFoundException is rethrown as NoClassDefFoundError with the same
	 * message.
	 */
	static Class classForName2(java.lang.String s, boolean isExact) {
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

		final char[] cArray15 = xorChars("");

		// Sixteen entries, [0] through [15], in the order the constructor indexes them. Each array
		// is turned into one interned string.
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
				decodeString(cArray14),
				// [15]
				decodeString(cArray15) };
		// The table is assigned only after every entry is built, so a constructor always sees all
		// sixteen strings.
		lookupStrings = sArray;
	}

}
