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

public class BHeartBeatSetDialog extends BObject {
	public static final Type TYPE;
	public static final Lexicon lx;

	BLabel heartBeatLabel; // heart beat label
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
	BEdgePane edgePane;
	private int heartBeat;
	private boolean valueSet;
	private BXL10Dialog dialog;
	private BComponent component;
	static Class typeClass;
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
			cls = BHeartBeatSetDialog.class;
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
	 * Device Heart Beat value of a XL10 device and sets it to the user entered
	 * value
	 * 
	 */
	public void invokeUI(BComponent component, BWidget owner) {
		boolean alternateMenu = BBacnetSpyderMenu.useAlternateMenu;
		this.component = component;
		this.heartBeatLabel = new BLabel(strings[14]);
		this.unitLabel = new BLabel(strings[5]);
		this.rateField = new BIntegerTextField();
		this.rateField.setVisibleColumns(5);
		this.setGlobalHeartBeat();
		BWidget flowlabels2[] = { this.heartBeatLabel, this.rateField,
				this.unitLabel };
		this.topFlow = new BFlowPane(BHalign.left, 5, 5);
		this.topFlow.add(strings[4], this.heartBeatLabel);
		this.topFlow.add(strings[3], this.rateField);
		this.topFlow.add(strings[11], this.unitLabel);
		this.topFlow.setLayout(BLayout.FILL);
		this.topFlow.doLayout(flowlabels2);
		this.topFlow.setLocation(2.0E1, 2.0E1);
		BWidget labels[] = { new BLabel(" "), this.topFlow };
		BGridPane edgeGrid = new BGridPane(1, labels);
		edgeGrid.setHalign(BHalign.left);
		this.statusLabel = new BLabel(strings[7]);
		this.image = BImage.make(BIcon
				.make(BOrd.make(strings[15])));
		BLabel bl = new BLabel(this.image);
		this.centerFlow = new BFlowPane(BHalign.left, 5, 5);
		this.centerFlow.add(strings[6], new BLabel(" "));
		this.centerFlow.add(strings[9], bl);
		this.centerFlow.add(strings[2], this.statusLabel);
		this.okButton = new BButton(strings[8]);
		BCanvasPane canvas = new BCanvasPane();
		canvas.add(strings[16], this.okButton);
		canvas.setViewSize(BSize.make(50.0, 2.2E1));
		this.cancelButton = new BButton(strings[13]);
		BCanvasPane cancelCanvas = new BCanvasPane();
		cancelCanvas.add(strings[1], this.cancelButton);
		cancelCanvas.setViewSize(BSize.make(50.0, 2.2E1));
		BWidget flowlabels3[] = { canvas, cancelCanvas };
		BGridPane flowGrid = new BGridPane(2, flowlabels3);
		flowGrid.setColumnGap(1.0E1);
		BWidget flowlabels4[] = { new BLabel(""), flowGrid };
		this.buttonGrid = new BGridPane(2, flowlabels4);
		this.buttonGrid.setColumnGap(2.9E2);
		BCanvasPane canvas2 = new BCanvasPane();
		canvas2.add(strings[12], this.buttonGrid);
		canvas2.setViewSize(BSize.make(4.2E2, 2.2E1));
		BWidget flowlabels5[] = { canvas2, new BLabel(" ") };
		BGridPane edgeGrid2 = new BGridPane(1, flowlabels5);
		edgeGrid2.setHalign(BHalign.right);
		this.edgePane = new BEdgePane();
		this.edgePane.setTop(edgeGrid);
		this.edgePane.setCenter(this.centerFlow);
		this.edgePane.setBottom(edgeGrid2);
		this.subscribeButtons();
		this.dialog = new BXL10Dialog(owner, strings[10], true,
				this.edgePane);
		// to set the non-resizability of the pop-up
		dialog.setResizable(false);
		// center the pop-up on its owner
		this.dialog.setBoundsCenteredOnOwner();
		this.dialog.open();
		if (alternateMenu) {
			BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
		}
	}

	// end of method

	/**
	 * Method: setGlobalHeartBeat This method fills the rate field with the
	 * stored heart beat if one has been set, otherwise with the default text
	 * 
	 */
	public void setGlobalHeartBeat() {
		if (this.valueSet) {
			this.rateField.setText(Integer.toString(this.heartBeat));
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
		HeartBeatOkHandler okHandler = new HeartBeatOkHandler(this);
		okHandler.subscribe(this.okButton);
		HeartBeatCancelHandler cancelHandler = new HeartBeatCancelHandler(this);
		cancelHandler.subscribe(this.cancelButton);
	}

	// end of method

	/**
	 * Method: getComponent This method returns the component passed to
	 * invokeUI of the given dialog
	 * 
	 */
	static BComponent getComponent(BHeartBeatSetDialog dialog) {
		// get component object

		return dialog.component;
	}

	// end of method

	/**
	 * Method: getHeartBeat This method returns the heart beat stored in the
	 * given dialog
	 * 
	 */
	static int getHeartBeat(BHeartBeatSetDialog dialog) {
		// get heart beat

		return dialog.heartBeat;
	}

	// end of method

	/**
	 * Method: setHeartBeat This method stores the given heart beat into the
	 * private int heartBeat field of the dialog
	 * 
	 * @param dialog
	 *            the dialog to update
	 * @param heartBeat
	 *            the heart beat to store
	 * 
	 */
	static void setHeartBeat(BHeartBeatSetDialog dialog, int heartBeat) {
		dialog.heartBeat = heartBeat;
	}

	// end of method

	/**
	 * Method: getDialog This method returns the dialog property to the calling
	 * method
	 * 
	 * @return the dialog opened by invokeUI
	 * 
	 */
	static BXL10Dialog getDialog(BHeartBeatSetDialog dialog) {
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

	public BHeartBeatSetDialog() {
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
			cs[0] = (char) (cs[0] ^ 4);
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
				key = 77;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 114;
				break;
			default:
				key = 4;
				break;
			}
			cs[n2] = (char) (cs[n2] ^ key);
			n2++;
		}
		return new String(cs).intern();
	}

}
