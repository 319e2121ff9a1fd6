/*
 * Builds fixed BACnet device-object settings for a small set of recognized model names. The static
 * lookups getVendorIdentifier, getModelName and getConfigObjectSettings each compare a given name
 * against nine model strings decoded when the class loads. The constructor is private, so
 * getConfigObjectSettings is the only way to get an instance. It fills a new object with constant
 * timing values and vendor data, plus two boolean arrays built from the static flag fields. Every
 * string constant comes from passing its source through decodeChars and then decodeString, so
 * static initialization must finish before any lookup gives meaningful results.
 */
package com.honeywell.bacnetSpyder.xl10Controller.device;

public class BacnetSpyderConfigObjectSettings {

	public final String getVendorName() {
		return vendorName;
	}

	public final void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * Index 0 supplies the vendor name, index 2 the model string for eight known models and index
	 * 1 the model string for knownModelD. The array is private, so only the two entries copied
	 * into BRAND_MODEL_STR are public.
	 */
	private static final String[] brandModelStrings = new String[] {
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) } ;
	/**
	 * Depends on static initialization running in textual order, so this line must stay below
	 * brandModelStrings.
	 */
	public static final String[] BRAND_MODEL_STR = new String[] { brandModelStrings[2], brandModelStrings[1] };

	/**
	 * Returns 17 for any of the nine known model names and -1 for anything else, including a name
	 * that differs only in case, since equals is case-sensitive. A null modelName throws
	 * NullPointerException at the first comparison. The 17 matches what getConfigObjectSettings
	 * stores through setVendorIdentifier.
	 */
	public static final int getVendorIdentifier(String modelName){
		if(modelName.equals(knownModelA)) return 17;
		if(modelName.equals(knownModelB)) return 17;
		if(modelName.equals(knownModelC)) return 17;
		if(modelName.equals(knownModelD)) return 17;
		if(modelName.equals(knownModelE)) return 17;
		if(modelName.equals(knownModelF)) return 17;
		if(modelName.equals(knownModelG)) return 17;
		if(modelName.equals(knownModelH)) return 17;
		if(modelName.equals(knownModelI)) return 17;
		return -1;
	}

	public final void setVendorIdentifier(int vendorIdentifier) {
		this.vendorIdentifier = vendorIdentifier;
	}

	/**
	 * Maps a known model to its display string in brandModelStrings and returns null for an
	 * unknown name. Tests run top to bottom and the first match wins, with knownModelD checked
	 * last. A null argument throws NullPointerException.
	 */
	public static final String getModelName(String modelName) {
		if(modelName.equals(knownModelA)) return brandModelStrings[2];
		if(modelName.equals(knownModelB)) return brandModelStrings[2];
		if(modelName.equals(knownModelC)) return brandModelStrings[2];
		if(modelName.equals(knownModelE)) return brandModelStrings[2];
		if(modelName.equals(knownModelF)) return brandModelStrings[2];
		if(modelName.equals(knownModelG)) return brandModelStrings[2];
		if(modelName.equals(knownModelH)) return brandModelStrings[2];
		if(modelName.equals(knownModelI)) return brandModelStrings[2];
		if(modelName.equals(knownModelD)) return brandModelStrings[1];
		return null;
	}

	public final void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * Returns the array the object itself holds, so element changes a caller makes show up in this
	 * settings object; the same holds for getProtocolObjectTypesSupported.
	 */
	public final boolean[] getProtocolServicesSupported() {
		return protocolServicesSupported;
	}

	public final void setProtocolServicesSupported(boolean[] protocolServicesSupported) {
		this.protocolServicesSupported = protocolServicesSupported;
	}

	public final boolean[] getProtocolObjectTypesSupported() {
		return protocolObjectTypesSupported;
	}

	public final void setProtocolObjectTypesSupported(boolean[] protocolObjectTypesSupported) {
		this.protocolObjectTypesSupported = protocolObjectTypesSupported;
	}

	public final int getMaxAPDULengthAccepted() {
		return maxAPDULengthAccepted;
	}

	public final void setMaxAPDULengthAccepted(int maxAPDULengthAccepted) {
		this.maxAPDULengthAccepted = maxAPDULengthAccepted;
	}

	public final boolean getSegmentaionSupported() {
		return segmentaionSupported;
	}

	public final void setSegmentaionSupported(boolean segmentaionSpported) {
		this.segmentaionSupported = segmentaionSpported;
	}

	public final int getApduTimeout() {
		return apduTimeout;
	}

	public final void setApduTimeout(int apduTimeout) {
		this.apduTimeout = apduTimeout;
	}

	public final int getNumberOfAPDUretries() {
		return numberOfAPDUretries;
	}

	public final void setNumberOfAPDUretries(int numberOfAPDUretries) {
		this.numberOfAPDUretries = numberOfAPDUretries;
	}

	public final int getProtocolRevision() {
		return protocolRevision;
	}

	public final void setProtocolRevision(int protocolRevision) {
		this.protocolRevision = protocolRevision;
	}

	/**
	 * Package-private, so other classes in this package can read these fields directly; for
	 * vendorIdentifier and modelName that is the only way, since neither has an instance getter.
	 */
	String vendorName;
	int vendorIdentifier;
	String modelName;
	boolean[] protocolServicesSupported;
	boolean[] protocolObjectTypesSupported;
	int maxAPDULengthAccepted;
	boolean segmentaionSupported;
	int apduTimeout;
	int numberOfAPDUretries;
	int protocolRevision;
	/**
	 * These are the nine recognized model names, and every lookup method compares against all of
	 * them with String.equals. They are static and not final, so reassigning one changes what
	 * every lookup accepts.
	 */
	static String knownModelA = decodeString(decodeChars(""));
	static String knownModelB = decodeString(decodeChars(""));
	static String knownModelC = decodeString(decodeChars(""));
	static String knownModelD = decodeString(decodeChars(""));
	static String knownModelE = decodeString(decodeChars(""));
	static String knownModelF = decodeString(decodeChars(""));
	static String knownModelG = decodeString(decodeChars(""));
	static String knownModelH = decodeString(decodeChars(""));
	static String knownModelI = decodeString(decodeChars(""));
	/**
	 * These static, non-final flags are read only when getConfigObjectSettings builds its arrays.
	 * Each new array copies the flag values current at that call.
	 */
	static boolean settingFlagJ = true;
	static boolean settingFlagK = false;
	static boolean settingFlagL = true;
	static boolean settingFlagM = false;
	static boolean settingFlagN = true;
	static boolean settingFlagO = false;
	static boolean settingFlagP = true;
	static boolean settingFlagQ = false;
	static boolean settingFlagR = true;
	static boolean settingFlagS = false;
	static boolean settingFlagT = true;
	static boolean settingFlagU = false;
	static boolean settingFlagV = true;
	static boolean settingFlagW = false;
	static boolean settingFlagX = true;
	static boolean settingFlagY = false;
	static boolean settingFlagZ = true;
	static boolean settingFlagA = false;
	static boolean settingFlagBU = true;
	static boolean settingFlagCU = false;
	static boolean settingFlagDU = true;
	static boolean settingFlagEU = false;
	static boolean settingFlagFU = true;
	static boolean settingFlagGU = false;
	static boolean settingFlagHU = true;
	static boolean settingFlagIU = false;
	static boolean settingFlagJU = true;
	static boolean settingFlagKU = false;
	static boolean settingFlagLU = true;
	static boolean settingFlagMU = false;
	static boolean settingFlagNU = true;
	static boolean settingFlagOU = false;
	static boolean settingFlagPU = true;
	static boolean settingFlagQU = false;
	static boolean settingFlagRU = true;
	static boolean settingFlagSU = false;
	static boolean settingFlagTU = true;
	static boolean settingFlagUU = false;
	static boolean settingFlagVU = true;
	static boolean settingFlagWU = false;
	static boolean settingFlagXU = true;
	static boolean settingFlagYU = false;
	static boolean settingFlagZU = true;
	static boolean settingFlagAb = false;
	static boolean settingFlagBb = true;
	static boolean settingFlagCb = false;
	static boolean settingFlagDb = true;
	static boolean settingFlagEb = false;
	static boolean settingFlagFb = true;
	static boolean settingFlagGb = false;
	static boolean settingFlagHb = true;
	static boolean settingFlagIb = false;
	static boolean settingFlagJb = true;
	static boolean settingFlagKb = false;
	static boolean settingFlagLb = true;
	static boolean settingFlagMb = false;
	static boolean settingFlagNb = true;
	static boolean settingFlagOb = false;
	static boolean settingFlagPb = true;
	static boolean settingFlagQb = false;
	static boolean settingFlagRb = true;
	static boolean settingFlagSb = false;
	static boolean settingFlagTb = true;
	static boolean settingFlagUb = false;
	static boolean settingFlagVb = true;
	static boolean settingFlagWb = false;
	static boolean settingFlagXb = true;
	static boolean settingFlagYb = false;
	static boolean settingFlagZb = true;
	static boolean settingFlagAbU = false;
	static boolean settingFlagBbU = true;
	static boolean settingFlagCbU = false;
	static boolean settingFlagDbU = true;
	static boolean settingFlagEbU = false;
	static boolean settingFlagFbU = true;
	static boolean settingFlagGbU = false;
	static boolean settingFlagHbU = true;
	static boolean settingFlagIbU = false;
	static boolean settingFlagJbU = true;
	static boolean settingFlagKbU = false;
	static boolean settingFlagLbU = true;
	static boolean settingFlagMbU = false;
	static boolean settingFlagNbU = true;
	static boolean settingFlagObU = false;
	static boolean settingFlagPbU = true;
	static boolean settingFlagQbU = false;
	static boolean settingFlagRbU = true;
	static boolean settingFlagSbU = false;
	static boolean settingFlagTbU = true;
	static boolean settingFlagUbU = false;
	static boolean settingFlagVbU = true;
	static boolean settingFlagWbU = false;
	static boolean settingFlagXbU = true;
	static boolean settingFlagYbU = false;
	static boolean settingFlagZbU = true;
	static boolean settingFlagAc = false;
	static boolean settingFlagBc = true;
	static boolean settingFlagCc = false;
	static boolean settingFlagDc = true;
	static boolean settingFlagEc = false;
	static boolean settingFlagFc = true;
	static boolean settingFlagGc = false;
	static boolean settingFlagHc = true;
	static boolean settingFlagIc = false;
	static boolean settingFlagJc = true;
	static boolean settingFlagKc = false;
	static boolean settingFlagLc = true;
	static boolean settingFlagMc = false;
	static boolean settingFlagNc = true;
	static boolean settingFlagOc = false;
	static boolean settingFlagPc = true;
	static boolean settingFlagQc = false;
	static boolean settingFlagRc = true;
	static boolean settingFlagSc = false;
	static boolean settingFlagTc = true;
	static boolean settingFlagUc = false;
	static boolean settingFlagVc = true;
	static boolean settingFlagWc = false;
	static boolean settingFlagXc = true;
	static boolean settingFlagYc = false;
	static boolean settingFlagZc = true;
	static boolean settingFlagAcU = false;
	static boolean settingFlagBcU = true;
	static boolean settingFlagCcU = false;
	static boolean settingFlagDcU = true;
	static boolean settingFlagEcU = false;
	static boolean settingFlagFcU = true;
	static boolean settingFlagGcU = false;
	static boolean settingFlagHcU = true;
	static boolean settingFlagIcU = false;

	/**
	 * Private, so instances come only from getConfigObjectSettings.
	 */
	private BacnetSpyderConfigObjectSettings() {
	}

	/**
	 * Returns null for an unrecognized name instead of throwing, so callers must check the result;
	 * a null name throws NullPointerException. Each call builds a fresh object with fresh arrays,
	 * so two results never share array storage.
	 */
	public static BacnetSpyderConfigObjectSettings getConfigObjectSettings(String modelName) {
		if (modelName.equals(knownModelA) || modelName.equals(knownModelB) || modelName.equals(knownModelC) || modelName.equals(knownModelD)
				|| modelName.equals(knownModelE) || modelName.equals(knownModelF) || modelName.equals(knownModelG)
				|| modelName.equals(knownModelH) || modelName.equals(knownModelI)) {
			BacnetSpyderConfigObjectSettings settingsObject = new BacnetSpyderConfigObjectSettings();
			// The same constants apply to all nine models; nothing from here to the return depends
			// on which name matched.
			settingsObject.setApduTimeout(6000);
			settingsObject.setMaxAPDULengthAccepted(206);
			settingsObject.setNumberOfAPDUretries(3);
			settingsObject.setProtocolRevision(4);
			// Forty flags in a fixed order. An element's meaning comes from its position in this
			// list, not from the flag's name, so reordering entries changes which index reads
			// true.
			settingsObject.setProtocolServicesSupported(new boolean[] { settingFlagK, settingFlagM, settingFlagO, settingFlagQ, settingFlagS,
					settingFlagU, settingFlagV, settingFlagX, settingFlagA, settingFlagCU, settingFlagEU, settingFlagGU, settingFlagHU,
					settingFlagKU, settingFlagLU, settingFlagPU, settingFlagNU, settingFlagRU, settingFlagUU, settingFlagWU, settingFlagYU,
					settingFlagAb, settingFlagCb, settingFlagEb, settingFlagGb, settingFlagIb, settingFlagJb, settingFlagMb, settingFlagOb,
					settingFlagQb, settingFlagSb, settingFlagUb, settingFlagVb, settingFlagXb, settingFlagZb, settingFlagCbU, settingFlagDbU,
					settingFlagGbU, settingFlagIbU, settingFlagKbU });

			// Twenty-five flags, taken in the listed order under the same position rule as the
			// services array.
			settingsObject.setProtocolObjectTypesSupported(new boolean[] { settingFlagLbU, settingFlagNbU, settingFlagPbU, settingFlagTbU,
					settingFlagVbU, settingFlagRbU, settingFlagYbU, settingFlagAc, settingFlagBc, settingFlagEc, settingFlagFc, settingFlagIc,
					settingFlagKc, settingFlagMc, settingFlagOc, settingFlagSc, settingFlagTc, settingFlagWc, settingFlagYc, settingFlagQc,
					settingFlagAcU, settingFlagCcU, settingFlagEcU, settingFlagGcU, settingFlagIcU });
			settingsObject.setSegmentaionSupported(false);
			// Kept equal to the value getVendorIdentifier returns for these models, so both paths
			// report the same identifier.
			settingsObject.setVendorIdentifier(17);
			// Stores the brandModelStrings entry that getModelName picks, not the name passed in.
			// It cannot be null here because the outer test already matched a known name.
			settingsObject.setModelName(getModelName(modelName));
			// The vendor name always comes from index 0 of brandModelStrings, whatever the model.
			settingsObject.setVendorName(brandModelStrings[0]);
			return settingsObject;
		}
		return null;
	}
	
	// First decoding stage: a single-character string gets its only character XORed.
	private static char[] decodeChars(String encoded) {
		char[] chars = encoded.toCharArray();
		// Strings of any other length, including an empty one, come back as their characters
		// unchanged. A null input throws NullPointerException.
		if (chars.length == 1) {
			// The XOR is applied in place, and decodeString then applies its own key on top, so a
			// one-character input is transformed twice.
			chars[0] = (char) (chars[0] ^ 'J');
		}
		return chars;
	}

	// Second decoding stage: every character is XORed with a five-character repeating key.
	private static String decodeString(char[] characterArray) {
		int j = 0;
		while (j < characterArray.length) {
			// The key character depends on the position modulo 5. For example, index 7 gives 7 % 5
			// = 2 and uses 'g', while index 9 gives 4 and falls to the default 'J'.
			switch (j % 5) {
			case 0:
				characterArray[j] = (char) (characterArray[j] ^ '\'');
				break;
			case 1:
				characterArray[j] = (char) (characterArray[j] ^ '~');
				break;
			case 2:
				characterArray[j] = (char) (characterArray[j] ^ 'g');
				break;
			case 3:
				characterArray[j] = (char) (characterArray[j] ^ '1');
				break;
			default:
				characterArray[j] = (char) (characterArray[j] ^ 'J');
			}
			j++;
		}
		// Interned so that equal decoded strings share one instance; the lookups above still
		// compare with equals, so nothing depends on identity.
		return new String(characterArray).intern();
	}

}
