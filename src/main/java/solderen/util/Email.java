package solderen.util;

/*******************************************************************************
# 1. 파 일 명 : Email.java
# 2. 설    명 :
	javax 를 이용하여 메일을 발송한다.
*******************************************************************************/
public class Email
{
	// For Test only
	public static void main(String[] args) throws Exception
	{
		sendMail ("smtp.example", "sender@sender.example", "receiver@receiver.example", null, null, "2", "파일보내기", true, "<html><body><h1>안녕하세요.</h1></body></html>", null, true);
	}

	//////////////////////////////////////////////////////////////////////////
	// 함수명 : sendMail()
	// 입력값 : mailHost	:	smtp 서버
	//		mailFrom	:	from 으로 쓰일 것
	//		mailTo		:	실제로 전송되어질 곳
    //		cc			:	cc
    //		bcc			:	bcc
    //		priority	:	X-Priority 헤더 값
    //		subj		:	제목
    //		htmlMail	:	true 이면 html 메일
    //		content 	: 	말그대로 내용
    //		fileAttach	:	첨부파일 경로들
    //		debug		:	세션 디버그 출력 여부
	//////////////////////////////////////////////////////////////////////////
	public static boolean sendMail( String mailHost, String mailFrom, String mailTo, String cc, String bcc, String priority, String subj, boolean htmlMail, String content, String[] fileAttach, boolean debug )
		throws	javax.mail.internet.AddressException,
				javax.mail.MessagingException
	{
		// Holds the body part first, then one part per attachment, in that order.
		javax.mail.Multipart	mp;

		//	Set the host smtp address
		java.util.Properties props = new java.util.Properties();
		props.put( "mail.smtp.host", mailHost );

		// A new session per call, so each call goes through its own mailHost.
		javax.mail.Session session = javax.mail.Session.getInstance( props, null );
		session.setDebug( debug );

		// create a message
		mp = new javax.mail.internet.MimeMultipart();
		javax.mail.internet.MimeMessage msg = new javax.mail.internet.MimeMessage( session );
		msg.setFrom( new javax.mail.internet.InternetAddress( mailFrom ) );
		javax.mail.internet.InternetAddress[] address;
		// mailTo may hold several comma-separated addresses.
		address = javax.mail.internet.InternetAddress.parse(mailTo);
		msg.setRecipients( javax.mail.Message.RecipientType.TO, address );

		// A null cc or bcc adds no header for that type.
		if(cc != null) {
			address = javax.mail.internet.InternetAddress.parse(cc);
			msg.setRecipients( javax.mail.Message.RecipientType.CC, address );
		}

		if(bcc != null) {
			address = javax.mail.internet.InternetAddress.parse(bcc);
			msg.setRecipients( javax.mail.Message.RecipientType.BCC, address );
		}

		if(priority != null) {
			msg.addHeader("X-Priority", priority);
		}

		// The subject, body and file names are all written as euc-kr, so callers should pass text
		// that fits that charset.
		msg.setSubject( subj, "euc-kr" );

		javax.mail.internet.MimeBodyPart	mbp = new javax.mail.internet.MimeBodyPart();

		if(htmlMail)
			mbp.setContent(content, "text/html; charset=euc-kr");
		else
			mbp.setText(content, "euc-kr");

		mp.addBodyPart( mbp );

		if( fileAttach != null ){
			for( int i = 0; i < fileAttach.length ; i++ ){

				mbp = new javax.mail.internet.MimeBodyPart();
				javax.activation.FileDataSource		fds = new javax.activation.FileDataSource( fileAttach[i] );
				javax.activation.DataHandler		dh = new javax.activation.DataHandler( fds );
				mbp.setDataHandler( dh );

				// The name's KSC5601 bytes are carried as Latin-1 chars, so the header holds the
				// raw Korean bytes.
				mbp.setFileName( iso8859(fds.getName()));
				mp.addBodyPart( mbp );
			}
		}

		msg.setContent( mp );
		msg.setSentDate( new java.util.Date() );

		// Any send failure surfaces as MessagingException, so true is the only value ever
		// returned.
		javax.mail.Transport.send( msg );
		return true;
	}

	//////////////////////////////////////////////////////////////////////////
	// 함수명 : iso8859()
	// 입력값 : 변환할 문자
	// 역	할 : ksc -> iso8859
	//////////////////////////////////////////////////////////////////////////
	public static String iso8859(String s)
	{
		// A null name passes through unchanged.
		if ( s == null ) return s;

		try{
			s = new String( s.getBytes("KSC5601"), "8859_1" );
		}
		catch( Exception e ){ System.err.println( e.toString() ); }

		return s;
	}
}
