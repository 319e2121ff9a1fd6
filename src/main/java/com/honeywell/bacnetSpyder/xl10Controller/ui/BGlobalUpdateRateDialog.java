package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BXL10Dialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BIntegerTextField;

import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;

public class BGlobalUpdateRateDialog extends BObject {
	public static final Type TYPE;
	public static final Lexicon lx;

	BLabel updateRateLabel; // update rate field label
	BLabel unitLabel; // units field label
	BIntegerTextField rateField; // rate field

	BLabel statusLabel;
	BButton okButton;
	BButton cancelButton;
	BIcon icon;
	BGridPane buttonGrid;
	BFlowPane topFlow;
	BFlowPane centerFlow;
	BImage image;
	private BComponent component;
	private boolean valueSet; // whether an update rate value has been set
	private BXL10Dialog dialog;

	static Class typeClass;
	// PRIVATE FIELDS
	private int updateRate;
	private static final String strings[] = { decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")) };

	static {
		Class cls = typeClass;
		if (cls == null) {
			cls = BGlobalUpdateRateDialog.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
		lx = BBacnetSpyder.lx;
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Method: invokeUi This method creates a UI to display the currently set
	 * update rate of a XL10 device and sets it to the user entered value
	 * 
	 */
	public void invokeUI(BComponent component, BWidget owner) {
		boolean alternateMenu = BBacnetSpyderMenu.useAlternateMenu;
		this.component = component;
		this.updateRateLabel = new BLabel(strings[5]);
		this.unitLabel = new BLabel(strings[12]);
		this.rateField = new BIntegerTextField();
		this.rateField.setVisibleColumns(5);
		this.setUpdateRate();
		BWidget flowlabels2[] = { this.updateRateLabel, this.rateField,
				this.unitLabel };
		this.topFlow = new BFlowPane(BHalign.left, 5, 5);
		this.topFlow.add(strings[3], this.updateRateLabel);
		this.topFlow.add(strings[11], this.rateField);
		this.topFlow.add(strings[14], this.unitLabel);
		this.topFlow.setLayout(BLayout.FILL);
		this.topFlow.doLayout(flowlabels2);
		this.topFlow.setLocation(2.0E1, 2.0E1);
		BWidget labels[] = { new BLabel(" "), this.topFlow };
		BGridPane edgeGrid = new BGridPane(1, labels);
		edgeGrid.setHalign(BHalign.left);
		this.statusLabel = new BLabel(strings[16]);
		this.image = BImage.make(BIcon
				.make(BOrd.make(strings[2])));
		BLabel bl = new BLabel(this.image);
		this.centerFlow = new BFlowPane(BHalign.left, 5, 5);
		this.centerFlow.add(strings[4], new BLabel(" "));
		this.centerFlow.add(strings[10], bl);
		this.centerFlow.add(strings[13], this.statusLabel);
		this.okButton = new BButton(strings[1]);
		BCanvasPane canvas = new BCanvasPane();
		canvas.add(strings[8], this.okButton);
		canvas.setViewSize(BSize.make(50.0, 2.2E1));
		this.cancelButton = new BButton(strings[7]);
		BCanvasPane cancelCanvas = new BCanvasPane();
		cancelCanvas.add(strings[6], this.cancelButton);
		cancelCanvas.setViewSize(BSize.make(50.0, 2.2E1));
		BWidget flowlabels3[] = { canvas, cancelCanvas };
		BGridPane flowGrid = new BGridPane(2, flowlabels3);
		flowGrid.setColumnGap(1.0E1);
		BWidget flowlabels4[] = { new BLabel(""), flowGrid };
		this.buttonGrid = new BGridPane(2, flowlabels4);
		this.buttonGrid.setColumnGap(2.9E2);
		BCanvasPane canvas2 = new BCanvasPane();
		canvas2.add(strings[15], this.buttonGrid);
		canvas2.setViewSize(BSize.make(4.2E2, 2.2E1));
		BWidget flowlabels5[] = { canvas2, new BLabel(" ") };
		BGridPane edgeGrid2 = new BGridPane(1, flowlabels5);
		edgeGrid2.setHalign(BHalign.right);
		BEdgePane edgePane = new BEdgePane();
		edgePane.setTop(edgeGrid);
		edgePane.setCenter(this.centerFlow);
		edgePane.setBottom(edgeGrid2);
		this.subscribeButtons();
		this.dialog = new BXL10Dialog(owner, strings[9], true, edgePane);
		// to set the non-resizability of the pop-up
		dialog.setResizable(false);
		// center the pop-up on its owner
		this.dialog.setBoundsCenteredOnOwner();
		this.dialog.open();
		if (BNetworkObject.toggleEnabled) {
			BBacnetSpyderMenu.useAlternateMenu = !alternateMenu;
		}
	}

	// end of method

	/**
	 * Method: setUpdateRate This method fills the rate field with the stored
	 * update rate if one has been set, otherwise with the default text
	 * 
	 */
	public void setUpdateRate() {
		if (this.valueSet) {
			this.rateField.setText(Integer.toString(this.updateRate));
			if (!BBacnetSpyderMenu.useAlternateMenu) {
				return;
			}
		}
		this.rateField.setText(strings[0]);
	}

	// end of method

	/**
	 * Method: subscribeButtons This method is wrapper method to initialize OK
	 * and CANCEL button handlers
	 * 
	 */
	private final void subscribeButtons() {
		GlobalUpdateRateOkHandler okHandler = new GlobalUpdateRateOkHandler(this);
		okHandler.subscribe(this.okButton);
		GlobalUpdateRateCancelHandler cancelHandler = new GlobalUpdateRateCancelHandler(
				this);
		cancelHandler.subscribe(this.cancelButton);
	}

	// end of method

	/**
	 * Method: getComponent This method gets the private component of the
	 * given dialog
	 * 
	 * @return the component passed to invokeUI
	 * 
	 */
	static BComponent getComponent(BGlobalUpdateRateDialog dialog) {
		// get component object

		return dialog.component;
	}

	// end of method

	/**
	 * Method: getUpdateRate This method returns the update rate stored in the
	 * given dialog
	 * 
	 */
	static int getUpdateRate(BGlobalUpdateRateDialog dialog) {
		// get update rate

		return dialog.updateRate;
	}

	// end of method

	/**
	 * Method: setUpdateRate2 This method stores the given update rate into the
	 * private int updateRate field of the dialog
	 * 
	 * @param dialog
	 *            the dialog to update
	 * @param rate
	 *            the update rate to store
	 * 
	 */
	static void setUpdateRate2(BGlobalUpdateRateDialog dialog, int rate) {
		dialog.updateRate = rate;
	}

	// end of method

	/**
	 * Method: getDialog This method returns the dialog property to the calling
	 * method
	 * 
	 * @return the dialog opened by invokeUI
	 * 
	 */
	static BXL10Dialog getDialog(BGlobalUpdateRateDialog dialog) {
		// get dialog object

		return dialog.dialog;
	}

	// end of method

	static Class loadClass(String clsStr, boolean flag) {
		// loading classes dynamically
		try {
			Class tmp = Class.forName(clsStr);
			if (flag) {
				return tmp;
			} else {
				return tmp.getComponentType();
			}
		} catch (ClassNotFoundException cls) {

			String errStr = cls.getMessage();
			throw new NoClassDefFoundError(errStr);
		}
	}

	private final void reset() {
		this.icon = null;
		this.valueSet = false;
	}

	public BGlobalUpdateRateDialog() {
		this.reset();
	}

	// a single-char string gets its char XORed with a fixed key
	private static char[] decodeChars(String key) {
		char[] cs = key.toCharArray();
		if (cs.length == 0) return cs;
		do {
			int n = cs.length;
			if (n >= 2) {
				break;
			}
			if (n == 0)
				continue;
			cs[0] = (char) (cs[0] ^ 0x5F);
			break;
		} while (true);
		return cs;
	}

	// XORs each char with a rotating five-value key
	private static String decodeString(char[] cs) {
		int n = cs.length;
		int n2 = 0;
		while (n > n2) {
			int key;
			switch (n2 % 5) {
			case 0:
				key = 117;
				break;
			case 1:
				key = 103;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 102;
				break;
			default:
				key = 95;
				break;
			}
			cs[n2] = (char) (cs[n2] ^ key);
			n2++;
		}
		return new String(cs).intern();
	}

}
