/*
 * Classifies one UTF-16 code unit, given as hex digits, into a script tag, and folds tags together
 * pairwise. The one-argument getScriptTag maps the unit's block to one of four results: a Latin
 * bit, a single-script flag, a shared marker such as CJH or JK, or INVALID_SCRIPT.
 * validateScriptTag takes an accumulated tag and one new tag, starting from DEFULT_SCRIPT_TAG,
 * which it replaces outright. It merges Latin bits, narrows shared markers, or returns
 * INVALID_MULTI_SCRIPT on a clash. The two-argument getScriptTag settles a shared marker, alone or
 * with the basic-Latin variant, against a language name.
 */
package com.jaltatia.si.aiw.telephony;

/**
 * Script tags for Unicode code points
 */
public class ScriptTag {

	/**
	 * Same value, 0, as DEFULT_SCRIPT_TAG, the empty start state that validateScriptTag replaces
	 * with the first new tag.
	 */
	public final static long UNDEFINED_SCRIPT_TAG    				= (long)0x0000;
	/**
	 * Upper bound of the Latin range tested in validateScriptTag: 0xF is the OR of all four Latin
	 * bits (1|2|4|8), so any mix of Latin blocks stays within 1..0xF and is merged there by OR.
	 */
	public final static long MAX_LATIN_SCRIPT_TAG    				= (long)0x000F;
	/**
	 * INVALID_SCRIPT comes from getScriptTag(String) for blocks that get no tag and for gaps
	 * between ranges; validateScriptTag passes it on from an empty or Latin state.
	 */
	public final static long INVALID_SCRIPT							= -101;
	/**
	 * Returned by validateScriptTag when the new tag cannot join the accumulated one.
	 */
	public final static long INVALID_MULTI_SCRIPT					= -102;
	public final static long INVALID_LANG							= -103;
	/**
	 * Returned by the two-argument getScriptTag when the language name does not fit the tag being
	 * resolved.
	 */
	public final static long INVALID_UNMATCHED_LANG                 = -104;
	/**
	 * CJH and JK mark blocks shared by several languages; CJH_BL and JK_BL are the same markers
	 * once basic Latin has also been seen, kept as separate values because OR-ing bit 1 into -2
	 * (JK) would give -1, which is CJH.
	 */
	public final static long CJH                                    = -1;
	public final static long JK                                     = -2;
	public final static long CJH_BL                                 = -3;
	public final static long JK_BL                                  = -4;

	// String representation
	public final static String STR_DEFULT_SCRIPT_TAG  				= "00000000";
	
	// Latin
	public final static long DEFULT_SCRIPT_TAG      	  			= 0x00000000;
	/**
	 * One bit per Latin block, so Latin blocks combine by OR; e.g. basic (1) with Extended-A (4)
	 * gives 5.
	 */
	public final static long LATIN_BASIC_SCRIPT_TAG   				= 0x00000001;
	public final static long LATIN_SUPP_SCRIPT_TAG   				= 0x00000002;
	public final static long LATIN_EXT_A_SCRIPT_TAG   				= 0x00000004;     
	public final static long LATIN_EXT_B_SCRIPT_TAG   				= 0x00000008;
	
	// Han
	public final static long  JAPANESE_SCRIPT_TAG				  	= 0x04000000;
	public final static long  CHINESE_S_SCRIPT_TAG					= 0x08000000;
	public final static long  CHINESE_T_SCRIPT_TAG					= 0x10000000; 
	public final static long  HANJA_SCRIPT_TAG					    = 0x20000000; 
	public final static long  VIETNAMESE_SCRIPT_TAG  				= 0x40000000; 
	// Hangul
	public final static long  KOREAN_SCRIPT_TAG	     				= 0x80000000; 

	
	/**
	 * Decodes strHex as bare hex digits and returns the tag of the first range, tested in
	 * ascending order, that contains the value. Example: "4E2D" decodes to 20013, lands in
	 * 0x4E00–0x9FFF and returns CJH (-1); "00E9" gives 233 and LATIN_SUPP_SCRIPT_TAG (2).
	 */
	public static long getScriptTag(String strHex)
	{
		// The prefix makes Integer.decode read the digits as hex; input that already carries "0x"
		// becomes "0x0x…" and throws NumberFormatException.
		strHex = "0x"+strHex;
		// Integer.decode throws NumberFormatException for an empty string or non-hex digits;
		// values above 0xFFFF decode but match no range and reach the last else.
		int dec = Integer.decode(strHex).intValue();
				
		// Ranges follow Unicode block boundaries; the four Latin blocks map to the four one-bit
		// Latin tags.
		if (0x0000 <= dec && dec <= 0x007F ) {
			return LATIN_BASIC_SCRIPT_TAG;			
		} else if (0x0080 <= dec && dec <= 0x00FF ) {
			return LATIN_SUPP_SCRIPT_TAG;			
		} else if (0x0100 <= dec && dec <= 0x017F ) {
			return LATIN_EXT_A_SCRIPT_TAG;			
		} else if (0x0180 <= dec && dec <= 0x024F ) {
			return LATIN_EXT_B_SCRIPT_TAG;
		} else if (0x0250 <= dec && dec <= 0x02AF ) {
			// Blocks without a tag are rejected rather than skipped; validateScriptTag keeps
			// INVALID_SCRIPT when the accumulated tag is empty or Latin and reports
			// INVALID_MULTI_SCRIPT from any other state.
			return INVALID_SCRIPT;						
		} else if (0x02B0 <= dec && dec <= 0x02FF ) {
			return INVALID_SCRIPT;
		} else if (0x0300 <= dec && dec <= 0x036F ) {
			return INVALID_SCRIPT;
		} else if (0x0370 <= dec && dec <= 0x03FF ) {
			// Greek
			return 0x00000010L;
		} else if (0x0400 <= dec && dec <= 0x04FF ) {
			// Cyrillic
			return 0x00000020L;
		} else if (0x0500 <= dec && dec <= 0x052F ) {
			// Cyrillic Supplement
			return 0x00000020L;
		} else if (0x0530 <= dec && dec <= 0x058F ) {
			// Armenian
			return 0x00000040L;
		} else if (0x0590 <= dec && dec <= 0x05FF ) {
			// Hebrew
			return 0x00000080L;		
		} else if (0x0600 <= dec && dec <= 0x06FF ) {
			// Arabic
			return 0x00000100L;	
		} else if (0x0700 <= dec && dec <= 0x074F ) {
			return INVALID_SCRIPT;
		} else if (0x0780 <= dec && dec <= 0x07BF ) {
			return INVALID_SCRIPT;
		} else if (0x0900 <= dec && dec <= 0x097F ) {
			// Devanagari
			return 0x00000200L;	
		} else if (0x0980 <= dec && dec <= 0x09FF ) {
			// Bengali
			return 0x00000400L;
		} else if (0x0A00 <= dec && dec <= 0x0A7F ) {
			// Gurmukhi
			return 0x00000800L;
		} else if (0x0A80 <= dec && dec <= 0x0AFF ) {
			// Gujarati
			return 0x00001000L;
		} else if (0x0B00 <= dec && dec <= 0x0B7F ) {
			// Oriya
			return 0x00002000L;
		} else if (0x0B80 <= dec && dec <= 0x0BFF ) {
			// Tamil
			return 0x00004000L;
		} else if (0x0C00 <= dec && dec <= 0x0C7F ) {
			// Telugu
			return 0x00008000L;
		} else if (0x0C80 <= dec && dec <= 0x0CFF ) {
			// Kannada
			return 0x00010000L;
		} else if (0x0D00 <= dec && dec <= 0x0D7F ) {
			// Malayalam
			return 0x00020000L;
		} else if (0x0D80 <= dec && dec <= 0x0DFF ) {
			// Sinhala
			return 0x00040000L;	
		} else if (0x0E00 <= dec && dec <= 0x0E7F ) {
			// Thai
			return 0x00080000L;
		} else if (0x0E80 <= dec && dec <= 0x0EFF ) {
			// Lao
			return 0x00100000L;
		} else if (0x0F00 <= dec && dec <= 0x0FFF ) {
			return INVALID_SCRIPT;
		} else if (0x1000 <= dec && dec <= 0x109F ) {
			// Myanmar
			return 0x00200000L;
		} else if (0x10A0 <= dec && dec <= 0x10FF ) {
			// Georgian
			return 0x00400000L;	
		} else if (0x1100 <= dec && dec <= 0x11FF ) {
			// Hangul Jamo
			return KOREAN_SCRIPT_TAG;
		} else if (0x1200 <= dec && dec <= 0x137F ) {
			return INVALID_SCRIPT;
		} else if (0x13A0 <= dec && dec <= 0x13FF ) {
			return INVALID_SCRIPT;				
		} else if (0x1400 <= dec && dec <= 0x167F ) {
			return INVALID_SCRIPT;
		} else if (0x1680 <= dec && dec <= 0x169F ) {
			return INVALID_SCRIPT;
		} else if (0x16A0 <= dec && dec <= 0x16FF ) {
			return INVALID_SCRIPT;
		} else if (0x1700 <= dec && dec <= 0x171F ) {
			// Tagalog
			return 0x00800000L;
		} else if (0x1720 <= dec && dec <= 0x173F ) {
			return INVALID_SCRIPT;
		} else if (0x1740 <= dec && dec <= 0x175F ) {
			return INVALID_SCRIPT;
		} else if (0x1760 <= dec && dec <= 0x177F ) {
			return INVALID_SCRIPT;
		} else if (0x1780 <= dec && dec <= 0x17FF ) {
			// Khmer
			return 0x01000000L;
		} else if (0x1800 <= dec && dec <= 0x18AF ) {
			return INVALID_SCRIPT;				
		} else if (0x1E00 <= dec && dec <= 0x1EFF ) {
			return INVALID_SCRIPT;			
		} else if (0x1F00 <= dec && dec <= 0x1FFF ) {
			return INVALID_SCRIPT;			
		} else if (0x2000 <= dec && dec <= 0x206F ) {
			return INVALID_SCRIPT;			
		} else if (0x2070 <= dec && dec <= 0x209F ) {
			return INVALID_SCRIPT;			
		} else if (0x20A0 <= dec && dec <= 0x20CF ) {
			return INVALID_SCRIPT;			
		} else if (0x20D0 <= dec && dec <= 0x20FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2100 <= dec && dec <= 0x214F ) {
			return INVALID_SCRIPT;			
		} else if (0x2150 <= dec && dec <= 0x218F ) {
			return INVALID_SCRIPT;			
		} else if (0x2190 <= dec && dec <= 0x21FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2200 <= dec && dec <= 0x22FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2300 <= dec && dec <= 0x23FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2400 <= dec && dec <= 0x243F ) {
			return INVALID_SCRIPT;			
		} else if (0x2440 <= dec && dec <= 0x245F ) {
			return INVALID_SCRIPT;			
		} else if (0x2460 <= dec && dec <= 0x24FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2500 <= dec && dec <= 0x257F ) {
			return INVALID_SCRIPT;			
		} else if (0x2580 <= dec && dec <= 0x259F ) {
			return INVALID_SCRIPT;			
		} else if (0x25A0 <= dec && dec <= 0x25FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2600 <= dec && dec <= 0x26FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2700 <= dec && dec <= 0x27BF ) {
			return INVALID_SCRIPT;			
		} else if (0x27C0 <= dec && dec <= 0x27EF ) {
			return INVALID_SCRIPT;			
		} else if (0x27F0 <= dec && dec <= 0x27FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2800 <= dec && dec <= 0x28FF ) {
			// Braille
			return 0x02000000L;			
		} else if (0x2900 <= dec && dec <= 0x297F ) {
			return INVALID_SCRIPT;			
		} else if (0x2980 <= dec && dec <= 0x29FF ) {
			return INVALID_SCRIPT;			
		} else if (0x2A00 <= dec && dec <= 0x2AFF ) {
			return INVALID_SCRIPT;			
		} else if (0x2E80 <= dec && dec <= 0x2EFF ) {
			// Shared ideograph and symbol blocks return CJH instead of a single flag; the
			// two-argument getScriptTag can later resolve it to either Chinese flag, HANJA or
			// JAPANESE.
			return CJH;			
		} else if (0x2F00 <= dec && dec <= 0x2FDF ) {
			return CJH;			
		} else if (0x2FF0 <= dec && dec <= 0x2FFF ) {
			return INVALID_SCRIPT;			
		} else if (0x3000 <= dec && dec <= 0x303F ) {
			return CJH;			
		} else if (0x3040 <= dec && dec <= 0x309F ) {
			// Kana blocks are unambiguous and return JAPANESE_SCRIPT_TAG directly.
			return JAPANESE_SCRIPT_TAG;			
		} else if (0x30A0 <= dec && dec <= 0x30FF ) {
			return JAPANESE_SCRIPT_TAG;			
		} else if (0x3100 <= dec && dec <= 0x312F ) {
			// This block and 0x31A0–0x31BF go straight to CHINESE_T_SCRIPT_TAG, not to the shared
			// CJH marker.
			return CHINESE_T_SCRIPT_TAG;			
		} else if (0x3130 <= dec && dec <= 0x318F ) {
			// Hangul blocks here, at 0x1100 and at 0xAC00 all return KOREAN_SCRIPT_TAG.
			return KOREAN_SCRIPT_TAG;			
		} else if (0x3190 <= dec && dec <= 0x319F ) {
			return INVALID_SCRIPT;			
		} else if (0x31A0 <= dec && dec <= 0x31BF ) {
			return CHINESE_T_SCRIPT_TAG;			
		} else if (0x31F0 <= dec && dec <= 0x31FF ) {
			return JAPANESE_SCRIPT_TAG;			
		} else if (0x3200 <= dec && dec <= 0x32FF ) {
			return CJH;			
		} else if (0x3300 <= dec && dec <= 0x33FF ) {
			return CJH;			
		} else if (0x3400 <= dec && dec <= 0x4DBF ) {
			return CJH;			
		} else if (0x4E00 <= dec && dec <= 0x9FFF ) {
			return CJH;			
		} else if (0xA000 <= dec && dec <= 0xA48F ) {
			return INVALID_SCRIPT;			
		} else if (0xA490 <= dec && dec <= 0xA4CF ) {
			return INVALID_SCRIPT;			
		} else if (0xAC00 <= dec && dec <= 0xD7AF ) {
			return KOREAN_SCRIPT_TAG;			
		} else if (0xD800 <= dec && dec <= 0xDB7F ) {
			// Surrogate halves are rejected: only one 16-bit unit is examined, so a character
			// outside the Basic Multilingual Plane never gets a script tag.
			return INVALID_SCRIPT;			
		} else if (0xDB80 <= dec && dec <= 0xDBFF ) {
			return INVALID_SCRIPT;			
		} else if (0xDC00 <= dec && dec <= 0xDFFF ) {
			return INVALID_SCRIPT;			
		} else if (0xE000 <= dec && dec <= 0xF8FF ) {
			return INVALID_SCRIPT;			
		} else if (0xF900 <= dec && dec <= 0xFAFF ) {
			return CJH;			
		} else if (0xFB00 <= dec && dec <= 0xFB4F ) {
			return INVALID_SCRIPT;			
		} else if (0xFB50 <= dec && dec <= 0xFDFF ) {
			// Arabic Presentation Forms-A
			return 0x00000100L;			
		} else if (0xFE00 <= dec && dec <= 0xFE0F ) {
			return INVALID_SCRIPT;			
		} else if (0xFE20 <= dec && dec <= 0xFE2F ) {
			return INVALID_SCRIPT;			
		} else if (0xFE30 <= dec && dec <= 0xFE4F ) {
			return CJH;			
		} else if (0xFE50 <= dec && dec <= 0xFE6F ) {
			return INVALID_SCRIPT;			
		} else if (0xFE70 <= dec && dec <= 0xFEFF ) {
			// Arabic Presentation Forms-B
			return 0x00000100L;			
		} else if (0xFF00 <= dec && dec <= 0xFFEF ) {
			// Fullwidth and halfwidth forms return JK, which validateScriptTag or the language
			// name narrows to JAPANESE or KOREAN.
			return JK;			
		} else if (0xFFF0 <= dec && dec <= 0xFFFF ) {
			return INVALID_SCRIPT;			
		} else {
			// Reached by gaps between the listed ranges and by anything above 0xFFFF; e.g. 0x0750
			// lies between 0x074F and 0x0780 and returns INVALID_SCRIPT, as does 0x10000.
			return INVALID_SCRIPT;		
		}
	}
	
	/**
	 * Narrows a shared marker to one flag by language name, confirms a JAPANESE or CHINESE_T tag
	 * against the name, and returns every other tag unchanged. The name is compared with equals,
	 * so a null name throws NullPointerException in any of the first six branches, and matching is
	 * case-sensitive: "Japanese" does not match.
	 */
	public static long getScriptTag(String nativeNameLan, long estScriptTag)
	{
		// Any name other than the four listed yields INVALID_UNMATCHED_LANG.
		if ( estScriptTag == CJH ){
			if ( nativeNameLan.equals("chinese (simplified)") )
				return CHINESE_S_SCRIPT_TAG;			
			else if (nativeNameLan.equals("chinese (traditional)") )
				return CHINESE_T_SCRIPT_TAG;			
			else if  (nativeNameLan.equals("hanja") )
				return HANJA_SCRIPT_TAG;
			else if (nativeNameLan.equals("japanese") )
				return JAPANESE_SCRIPT_TAG;
			else {
				return INVALID_UNMATCHED_LANG;
			}
		} else if ( estScriptTag == CJH_BL ){
			// Same mapping as for CJH with the basic-Latin bit added; e.g. "japanese" gives
			// 0x04000000 + 1 = 0x04000001.
			if ( nativeNameLan.equals("chinese (simplified)") )
				return CHINESE_S_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;			
			else if (nativeNameLan.equals("chinese (traditional)") )
				return CHINESE_T_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;			
			else if  (nativeNameLan.equals("hanja") )
				return HANJA_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			else if (nativeNameLan.equals("japanese") )
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			else {
				return INVALID_UNMATCHED_LANG;
			}
		} else if ( estScriptTag == JK ){
			// JK resolves only to Japanese, or to Korean for the name "others".
			if ( nativeNameLan.equals("japanese") )
				return JAPANESE_SCRIPT_TAG;			
			else if (nativeNameLan.equals("others") )
				return KOREAN_SCRIPT_TAG;			
			else {
				return INVALID_UNMATCHED_LANG;
			}
		} else if ( estScriptTag == JK_BL ){
			if ( nativeNameLan.equals("japanese") )
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;			
			else if (nativeNameLan.equals("others") )
				return KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;			
			else {
				return INVALID_UNMATCHED_LANG;
			}
		} else if ( estScriptTag == JAPANESE_SCRIPT_TAG || estScriptTag == JAPANESE_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG){
			if ( nativeNameLan.equals("japanese") ) {
				return estScriptTag;
			} else {
				return INVALID_UNMATCHED_LANG;
			}
		} else if ( estScriptTag == CHINESE_T_SCRIPT_TAG || estScriptTag == CHINESE_T_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG){
			// A simplified-Chinese name is rejected here because the text already held a unit that
			// resolved to CHINESE_T.
			if ( nativeNameLan.equals("chinese (traditional)") ) {
				return estScriptTag;
			} else {
				return INVALID_UNMATCHED_LANG;
			}
		} else {
			// Latin-only values, other single-script values and error codes pass through
			// untouched.
			return estScriptTag;
		} 	
	}

	/**
	 * Returns the new accumulated tag after adding the next unit's tag. Example: starting from 0
	 * with tags 1, CJH, then JAPANESE, the state goes 1, then CJH_BL, then 0x04000001.
	 */
	public static long validateScriptTag(long currentScript, long newScript) {
		// The empty state takes the first tag as it is, even an error code.
		if ( currentScript == DEFULT_SCRIPT_TAG) {
			return newScript;
		} else if (LATIN_BASIC_SCRIPT_TAG <= currentScript && currentScript <= MAX_LATIN_SCRIPT_TAG ){
			// Shared blocks and errors are negative, so OR-ing them would lose the Latin bits.
			if ( newScript == CJH && currentScript == LATIN_BASIC_SCRIPT_TAG ) {
				// Only pure basic Latin may join a shared marker; a state such as 1|2 = 3 meeting
				// CJH falls to the sign test below and becomes INVALID_MULTI_SCRIPT.
				return CJH_BL;
			} else if ( newScript == JK && currentScript == LATIN_BASIC_SCRIPT_TAG ) {
				return JK_BL;
			} else if ( newScript == INVALID_SCRIPT ) {
				// Checked before the sign test so that an untaggable unit keeps its own code
				// instead of becoming INVALID_MULTI_SCRIPT.
				return INVALID_SCRIPT;
			} else if ( newScript < 0 ) {
				return INVALID_MULTI_SCRIPT;
			}
			// Non-negative new tags are OR-ed in; e.g. 1 with 4 gives 5, and 1 with 0x10 gives
			// 0x11, which is above 0xF, so later calls take the final branch.
			return (currentScript | newScript);			
		} else if ( currentScript == CJH ){
			// In the CJH state, JK or JAPANESE narrows to JAPANESE and CHINESE_T to CHINESE_T;
			// anything else except basic Latin is a clash.
			if ( newScript == CJH) {
				return CJH;
			} else if ( newScript == JK ) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == CHINESE_T_SCRIPT_TAG) {
				return CHINESE_T_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return CJH_BL;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == CJH_BL ){
			// Mirrors the CJH state, with the basic-Latin bit carried into each narrowed result.
			if ( newScript == CJH) {
				return CJH_BL;
			} else if ( newScript == JK ) {
				return JAPANESE_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == CHINESE_T_SCRIPT_TAG) {
				return CHINESE_T_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return CJH_BL;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == JK ){
			// JK narrows to JAPANESE on CJH or JAPANESE and to KOREAN on KOREAN; CHINESE_T is a
			// clash here.
			if ( newScript == CJH) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == JK ) {
				return JK;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == KOREAN_SCRIPT_TAG) {
				return KOREAN_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return JK_BL;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == JK_BL ){
			// Mirrors the JK state, with the basic-Latin bit kept.
			if ( newScript == CJH) {
				return JAPANESE_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == JK ) {
				return JK_BL;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == KOREAN_SCRIPT_TAG) {
				return KOREAN_SCRIPT_TAG+LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return JK_BL;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == JAPANESE_SCRIPT_TAG ){
			// Once narrowed to Japanese, further shared markers are absorbed; KOREAN or CHINESE_T
			// clash.
			if ( newScript == CJH) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == JK ) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG ){
			// Each accepted input leaves this combined value unchanged.
			if ( newScript == CJH) {
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == JK ) {
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == JAPANESE_SCRIPT_TAG) {
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return JAPANESE_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == CHINESE_T_SCRIPT_TAG ){
			// A traditional-Chinese state absorbs CJH but, unlike the Japanese state, treats JK as
			// a clash.
			if ( newScript == CJH) {
				return CHINESE_T_SCRIPT_TAG;
			} else if ( newScript == CHINESE_T_SCRIPT_TAG) {
				return CHINESE_T_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return CHINESE_T_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == CHINESE_T_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG ){
			if ( newScript == CJH) {
				return CHINESE_T_SCRIPT_TAG+ LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == CHINESE_T_SCRIPT_TAG) {
				return CHINESE_T_SCRIPT_TAG+ LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return CHINESE_T_SCRIPT_TAG+ LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == KOREAN_SCRIPT_TAG ){
			// Korean absorbs JK only; CJH is a clash, so Hangul mixed with shared ideographs is
			// rejected in either order.
			if ( newScript == JK) {
				return KOREAN_SCRIPT_TAG;
			} else if ( newScript == KOREAN_SCRIPT_TAG) {
				return KOREAN_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else if ( currentScript == KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG ){
			if ( newScript == JK) {
				return KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == KOREAN_SCRIPT_TAG) {
				return KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else if ( newScript == LATIN_BASIC_SCRIPT_TAG ) {
				return KOREAN_SCRIPT_TAG + LATIN_BASIC_SCRIPT_TAG;
			} else {
				return INVALID_MULTI_SCRIPT;
			}
		} else {
			// Remaining states, such as a single script flag with or without basic Latin: basic
			// Latin is OR-ed in, a repeat of the same script is absorbed, and anything else
			// clashes. E.g. 0x11 with 0x10 matches 0x10|1 and stays 0x11, while 0x10 with 0x02
			// gives INVALID_MULTI_SCRIPT.
			if ( newScript == LATIN_BASIC_SCRIPT_TAG ){
				return ( currentScript | LATIN_BASIC_SCRIPT_TAG );
			} else if ( currentScript == newScript || currentScript == (newScript | LATIN_BASIC_SCRIPT_TAG)) {
				return currentScript;
			} else {
				return INVALID_MULTI_SCRIPT;
			}			
		} 	
	}

}
