package solderen.util;

//////////////////////////////////////////////////////////////////////////
// File명 : Tool.java
// 설  명 : This class is just simple to use so go on and have at it.
//////////////////////////////////////////////////////////////////////////
public class Tool
{

	/**
	 * Maps null to an empty string; other values pass through unchanged.
	 */
	public static String removeNull( String s )
	{
		if( s == null ) s = "";
		return s;
	}

	/*************************************************************
	iso8859 -> ksc5601
	**************************************************************/
	public static String ksc5601(String s)
	{
		if ( s == null ) return s;

		try{
			// Undoes iso8859 by reading each char back as one byte and decoding as KSC5601.
			s = new String( s.getBytes("8859_1"), "KSC5601" );
		}
		catch( Exception e ){ System.err.println( e.toString() ); }

		return s;
	}

	/*************************************************************
	ksc5601 -> iso8859
	**************************************************************/
	public static String iso8859(String s)
	{
		if ( s == null ) return s;

		try{
			s = new String( s.getBytes("KSC5601"), "8859_1" );
		}
		catch( Exception e ){ System.err.println( e.toString() ); }

		return s;
	}
}
