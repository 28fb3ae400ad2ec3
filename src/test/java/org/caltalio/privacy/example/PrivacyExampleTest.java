package org.caltalio.privacy.example;

import static org.caltalio.privacy.example.PrivacyExample.send;
import static org.junit.Assert.*;

import org.junit.Test;
import com.licel.jcardsim.smartcardio.CardSimulator;

/** Sends passwords to the example's personalization application. */
public class PrivacyExampleTest
{
	private final CardSimulator card = PrivacyExample.card();

	/** The right password gives the security level, the password and 9000. */
	@Test
	public void rightPasswordIsAllowed()
	{
		assertArrayEquals(new byte[] {3, '1', '2', '3', '4', (byte)0x90, 0}, send(card, "1234").getBytes());
	}

	/** A wrong or an empty password is denied. */
	@Test
	public void otherPasswordsAreDenied()
	{
		assertEquals(0x6982, send(card, "0000").getSW());
		assertEquals(0x6982, send(card, "").getSW());
	}
}
