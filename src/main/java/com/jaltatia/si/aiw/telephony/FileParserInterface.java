package com.jaltatia.si.aiw.telephony;

/** Interface class for FileParser
  *
  */
public interface FileParserInterface {

	/**
	 * The result holds a station Vector and an error Vector; see FileParsingResult.
	 */
	public FileParsingResult parse();
}
