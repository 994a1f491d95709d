/*
 * Tests Email against a GreenMail SMTP server that is started before and stopped after every test,
 * so each test sees only its own messages. Port 25 must be free, and on many systems binding it
 * needs extra rights. The Tool checks cover null handling and the round trip between Korean text
 * and its byte-for-byte ISO-8859-1 form.
 */
package solderen.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Email 은 127.0.0.1:25 에서 듣는 GreenMail 로, Tool 은 한글 문자열로 시험한다.
 */
public class UtilTest {

	GreenMail smtp;

	@Before
	public void startSmtp() {
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		smtp.start();
	}

	@After
	public void stopSmtp() {
		smtp.stop();
	}

	@Test
	public void sendsMail() throws Exception {
		File file = File.createTempFile("memo", ".txt");
		// The attachment is written in EUC-KR so its bytes can be decoded the same way after the
		// round trip.
		Files.write(file.toPath(), "첨부 내용".getBytes("euc-kr"));

		assertTrue(Email.sendMail("127.0.0.1", "from@a.example", "one@b.example,two@b.example",
			"cc@b.example", null, "1", "안녕 제목", false, "안녕하세요 본문",
			new String[] { file.getPath() }, false));

		MimeMessage[] got = smtp.getReceivedMessages();
		// GreenMail keeps one copy per recipient, so two TO addresses and one CC give 3 messages.
		assertEquals(3, got.length);
		MimeMessage msg = got[0];
		assertEquals("안녕 제목", msg.getSubject());
		assertEquals("1", msg.getHeader("X-Priority")[0]);
		assertEquals(2, msg.getRecipients(Message.RecipientType.TO).length);
		assertEquals("cc@b.example", msg.getRecipients(Message.RecipientType.CC)[0].toString());
		MimeMultipart mp = (MimeMultipart) msg.getContent();
		// Body part 0 is the text and part 1 the attachment, named after the file itself.
		assertEquals("안녕하세요 본문", mp.getBodyPart(0).getContent());
		assertEquals(file.getName(), mp.getBodyPart(1).getFileName());
		byte[] attached = mp.getBodyPart(1).getInputStream().readAllBytes();
		assertEquals("첨부 내용", new String(attached, "euc-kr"));
	}

	@Test
	public void mainSendsToSmtpExample() throws Exception {
		// main sends one fixed message, so exactly one arrives, with the recipient and subject
		// checked below.
		Email.main(new String[0]);
		MimeMessage[] got = smtp.getReceivedMessages();
		assertEquals(1, got.length);
		assertEquals("receiver@receiver.example", got[0].getAllRecipients()[0].toString());
		assertEquals("파일보내기", got[0].getSubject());
	}

	@Test
	public void convertsKoreanText() {
		assertEquals("", Tool.removeNull(null));
		assertEquals("값", Tool.removeNull("값"));
		String latin = Tool.iso8859("한글");
		// Each Korean character becomes two ISO-8859-1 chars, so two characters give length 4.
		// ksc5601 reverses the conversion, and Email.iso8859 must match Tool.iso8859.
		assertEquals(4, latin.length());
		assertEquals(latin, Email.iso8859("한글"));
		assertEquals("한글", Tool.ksc5601(latin));
		assertNull(Tool.ksc5601(null));
	}
}
