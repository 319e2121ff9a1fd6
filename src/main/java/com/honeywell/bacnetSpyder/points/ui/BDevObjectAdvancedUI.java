/*
 * Shows and saves the advanced settings of a network input point as one step of a settings dialog.
 * The constructor builds a one-column grid with an update-interval row, adds category and units
 * fields only in the object-configuration view, then adds the inherited upper pane. It fills the
 * fields with load and then passes the original bean to disableFields. save edits a copy of the
 * held bean, and the copy replaces it only when something changed and validation allows it.
 * updateBeanMap then publishes whichever bean is held into a shared map.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;

import java.util.Map;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BGridPane;

/**
 * Advanced settings dialog step for a network input bean.
 */

public class BDevObjectAdvancedUI extends BAdvancedUI implements BIWidgetStep {

	/**
	 * The bean being edited. save may replace it with an edited copy, so callers should read it
	 * back through getBean or updateBeanMap rather than keep the constructor argument.
	 */
	private BNetworkInputBean networkBean;
	protected BGridPane dlgGridPane;
	static Class typeClass;

  /**
   * Resolved once in the static block below; typeClass starts null, so the class literal is cached
   * there before Sys.loadType runs.
   */
  public static final Type TYPE;

  static {
    // the class is cached
    Class type = typeClass;
    if (type == null) {
      type = BDevObjectAdvancedUI.class;
      typeClass = type;
    }
    TYPE = Sys.loadType(type);
  }

  public Type getType() { return TYPE; }
	
	public BIOPointInterface getBean() {
		return networkBean;
	}

	/**
	 * This returns the content pane which is rendered.
	 */
	@Override
	public BWidget getContent() {
		return dlgGridPane;
	}

	@Override
	public String getTitle() {
		// The title depends on both the bean and the view mode, so it follows the bean after
		// resetValues swaps it.
		return getScreenTitle(networkBean, isObjConfigView);
	}

	/**
	 * This loads the bean's values into the dialog fields.
	 */
	public void load() {
		// Reads from the current networkBean, so after resetValues the fields show the new bean.
		loadGenericValues(networkBean, isObjConfigView);
	}

	@Override
	public void resetValues(BIOPointInterface networkBean) {
		// Any bean that is not a BNetworkInputBean throws ClassCastException here, before load
		// runs.
		this.networkBean = (BNetworkInputBean) networkBean;
		load();
	}

	@SuppressWarnings("deprecation")
	@Override
	public AdvDlgValidationError save() {
		AdvDlgValidationError advDlgValidation = null;
		try {
			// Edits go into a copy, so the held bean stays as it was if parsing or validation
			// fails.
			BNetworkInputBean tmpBean = (BNetworkInputBean) networkBean.newCopy();
			tmpBean.setObjectName(txtObjName.getText());
			// Integer.parseInt throws NumberFormatException on blank or non-numeric text such as
			// "12a". The catch below turns that into an error result that carries the exception
			// message.
			tmpBean.setObjectId(Integer.parseInt(txtObjInstance.getText()));
			tmpBean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
			if (isObjConfigView) {
				saveGenericValues(tmpBean);
			}
			// In the configuration view, an unchanged result also needs the enum utilities to
			// match; outside it, bean equivalence alone is enough. Either way validation is
			// skipped and dataModified is false.
			if (networkBean.equivalent(tmpBean) && isObjConfigView
					&& networkBean.getEnumUtil().equivalent(tmpBean.getEnumUtil())) {
				advDlgValidation = new AdvDlgValidationError();
				advDlgValidation.setDataModified(false);
				return advDlgValidation;
			} else if (networkBean.equivalent(tmpBean) && !isObjConfigView) {
				advDlgValidation = new AdvDlgValidationError();
				advDlgValidation.setDataModified(false);
				return advDlgValidation;
			}
			// saving the modified data after validations
			advDlgValidation = validatePtBean(networkBean, tmpBean);

			// A null result means validation had nothing to report. A non-null result still
			// commits the copy when getSaveValuesOnYes is set.
			if (advDlgValidation == null || (advDlgValidation != null && advDlgValidation.getSaveValuesOnYes())) {
				networkBean = tmpBean;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// networkBean keeps the last committed bean and the error is returned as an ERROR_OK
			// result.
			advDlgValidation = new AdvDlgValidationError(ex.getMessage(), AdvDlgValidationError.ERROR_OK);
		}
		return advDlgValidation;
	}

	public void updateBeanMap(Map map) {
		// After these two calls, the key always maps to the bean held right now.
		map.remove(lookupStrings[2]);
		map.put(lookupStrings[2], this.networkBean);
	}

	@Override
	public String getHelpFile() {
		return lookupStrings[1];
	}

	/**
	 * The configuration view returns the larger of the two values, 123 against 120.
	 */
	public int getScreenWidth() {
		if (isObjConfigView) {
			return 123;
		} else {
			return 120;
		}
	}

	/**
	 * Entry [0] names the pane in the grid, [1] is the help file and [2] is the key in the bean
	 * map.
	 */
	private static final String[] lookupStrings;

	static {
		// The strings are stored encoded and decoded when the class loads.
		final char[] cArray =

				xorChars("");

		final char[] cArray1 =

				xorChars("");

		final char[] cArray2 =

				xorChars("");

		String[] sArray = { // [0]
				decodeString(cArray),
				// [1]
				decodeString(cArray1),
				// [2]
				decodeString(cArray2) };
		lookupStrings = sArray;
	}

	/**
	 * Step order matters: the fields must be set before includeCategoryUnits and load read them,
	 * and load runs before disableFields, so every field already holds the bean's values.
	 */
	public BDevObjectAdvancedUI(BIMacro objConfigMacro, BNetworkInputBean inputBean, boolean isObjConfigView,
			BIOPointInterface originalBean) {
		super();
		this.networkBean = inputBean;
		this.objMacro = objConfigMacro;
		this.isObjConfigView = isObjConfigView;
		// One column, so each added pane stacks vertically, with 15 between rows.
		dlgGridPane = new BGridPane(1);
		dlgGridPane.setRowGap(15);
		addUpdateInterval();
		if (isObjConfigView)
		{
			includeCategoryUnits(objConfigMacro, networkBean);
		}
		dlgGridPane.add(lookupStrings[0], upperPane);
		load();
		disableFields(inputBean, originalBean);
	}

	/* ------------- Start: DECODE METHODS --------------- */

	private static char[] xorChars(String s) {
		// A one-character string has its char XORed with a fixed char. Empty and longer strings
		// come back unchanged, as the fresh array from toCharArray.
		char[] a = s.toCharArray();
		// strings of two or more chars are decoded in decodeString only
		if (a.length >= 2) {
			return a;
		}
		if (a.length == 0) {
			return a;
		}
		a[0] ^= 'a';
		return a;
	}

	private static String decodeString(char[] cString) {
		// Rewrites the array in place, XORing each char with one of five keys chosen by index
		// modulo 5; for example, index 7 gives 7 % 5 = 2 and uses the third key. Interning makes
		// equal results share one instance.
		int i = 0;
		// XOR with one of five keys, chosen by position
		while (i < cString.length) {
			switch (i % 5) {
			case 0:
				cString[i] ^= 66;
				break;
			case 1:
				cString[i] ^= 29;
				break;
			case 2:
				cString[i] ^= 37;
				break;
			case 3:
				cString[i] ^= 80;
				break;
			case 4:
				cString[i] ^= 97;
			}
			i++;
		}
		return new String(cString).intern();
	}

	/**
	 * With isExact false this returns the component type, which is null for a name that is not an
	 * array class. A missing class surfaces as NoClassDefFoundError carrying the original message.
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

}
