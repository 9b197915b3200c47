package com.jaltatia.si.aiw.telephony;

public class ExtensionParser {

	/**
	 * returns a number-only extension string...i.e., (555)010-0000 => 5550100000
	 */
	public static String getOnlyNumber(String extension) {
		// Trims, then keeps only digits, e.g. " 555-0100 " gives "5550100". A null extension
		// throws NullPointerException.
		extension = extension.trim();
		int length = extension.length();

		StringBuffer newExtension = new StringBuffer();

		for (int i = 0; i < length; i++) {
			char temp = extension.charAt(i);
			if (Character.isDigit(temp))
				newExtension.append(temp);
		}
		return newExtension.toString();
	}

	/**
	 * @param extension
	 *            in a format of either 5550100000 or 555-010-0000
	 * @return true, if the extension begins or ends with a dash('-'), false otherwise
	 */
	public static boolean isExtensionBeginOrEndWithDash(String extension) {
		// An empty string throws StringIndexOutOfBoundsException at charAt(0).
		if (extension.charAt(0) == '-' || extension.charAt(extension.length() - 1) == '-')
			return true;
		return false;
	}

	/**
	 * @param extension
	 *            in a format of either 5550100000 or 555-010-0000
	 * @return true, if extension is valid(either no dash or just one dash), false otherwise
	 */
	public static boolean isValidExtensionFormat(String extension) {
		// Only digits and at most one dash anywhere are accepted, so "555-010-0000" with two
		// dashes returns false, and an empty string returns true.
		char[] extensionArray = extension.toCharArray();
		int length = extensionArray.length;
		int numDash = 0;
		for (int i = 0; i < length; i++) {
			if ((!Character.isDigit(extensionArray[i]))) {
				if (extensionArray[i] == '-')
					numDash++;
				else
					return false;
			}
		}
		if (numDash > 1)
			return false;
		return true;
	}

	/**
	 * @param extension
	 *            in a format of either 5550100000 or 555-010-0000
	 * @return true, if extension is from 3 characters and up to 13 characters, false otherwise
	 */
	public static boolean isValidExtensionLength(String extension) {
		// The length counts dashes too; 3 to 13 characters inclusive.
		int length = extension.length();		
		if (length < 3 || length > 13)
			return false;
		return true;
	}
}
