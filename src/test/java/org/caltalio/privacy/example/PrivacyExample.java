package org.caltalio.privacy.example;

import javacard.framework.*;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import org.caltalio.privacy.*;
import com.licel.jcardsim.smartcardio.CardSimulator;
import com.licel.jcardsim.utils.AIDUtil;
import com.licel.jcardsim.utils.ByteUtil;

/**
 * Personalization application on jcardsim's simulated card: checks the password in the command
 * data with the protocol module and answers the security level and the transferred password, or 6982.
 */
public class PrivacyExample extends Applet
{
	static final AID PROTOCOL_AID = AIDUtil.create("F00000860001");
	static final AID PERSONALIZATION_AID = AIDUtil.create("F00000860002");

	/** Protocol module implementing the Basic Protocol; its example password is "1234". */
	public static class ProtocolModule extends Applet implements GlobalPrivacyProtocol
	{
		private static final byte[] PASSWORD = {'1', '2', '3', '4'};
		private boolean secureMessaging;

		/** Installs the module. */
		public static void install(byte[] bArray, short bOffset, byte bLength)
		{
			new ProtocolModule().register();
		}

		public void process(APDU apdu)
		{
		}

		public Shareable getShareableInterfaceObject(AID clientAID, byte parameter)
		{
			return this;
		}

		public short checkPrivacyStatusRequirement(boolean preAuthenticated, byte[] password, short pwOffset, short pwLength)
		{
			boolean right = pwLength == PASSWORD.length && Util.arrayCompare(password, pwOffset, PASSWORD, (short)0, pwLength) == 0;
			return right ? PRIVACY_STATUS_OK : PRIVACY_STATUS_NOT_OK;
		}

		public boolean setSecureMessaging(boolean secureMessagingRequired)
		{
			boolean previous = secureMessaging;
			secureMessaging = secureMessagingRequired;
			return previous;
		}

		public byte getSecurityLevel()
		{
			return (byte)(secureMessaging ? 3 : 0);
		}

		public short getData(byte[] in, short dataOffset, short dataLength, byte[] ppData, short ppDataOffset)
		{
			return Util.arrayCopyNonAtomic(in, dataOffset, ppData, ppDataOffset, dataLength);
		}
	}

	/** Installs the application. */
	public static void install(byte[] bArray, short bOffset, byte bLength)
	{
		new PrivacyExample().register();
	}

	public void process(APDU apdu)
	{
		if (selectingApplet())
		{
			return;
		}
		byte[] buffer = apdu.getBuffer();
		short length = apdu.setIncomingAndReceive();
		GlobalPrivacyProtocol protocol = (GlobalPrivacyProtocol)JCSystem.getAppletShareableInterfaceObject(PROTOCOL_AID, (byte)0);
		if (protocol.checkPrivacyStatusRequirement(false, buffer, ISO7816.OFFSET_CDATA, length) != PrivacyProtocol.PRIVACY_STATUS_OK)
		{
			ISOException.throwIt(ISO7816.SW_SECURITY_STATUS_NOT_SATISFIED);
		}
		protocol.setSecureMessaging(true);
		buffer[0] = protocol.getSecurityLevel();
		apdu.setOutgoingAndSend((short)0, protocol.getData(buffer, ISO7816.OFFSET_CDATA, length, buffer, (short)1));
	}

	/** Installs both applets on a simulated card and selects this application. */
	public static CardSimulator card()
	{
		CardSimulator card = new CardSimulator();
		card.installApplet(PROTOCOL_AID, ProtocolModule.class);
		card.installApplet(PERSONALIZATION_AID, PrivacyExample.class);
		card.selectApplet(PERSONALIZATION_AID);
		return card;
	}

	/** Sends a password to this application and returns the response. */
	public static ResponseAPDU send(CardSimulator card, String password)
	{
		return card.transmitCommand(new CommandAPDU(0x80, 0x10, 0, 0, password.getBytes()));
	}

	/** Sends each argument as a password and prints the response. */
	public static void main(String[] args)
	{
		CardSimulator card = card();
		for (String password : args)
		{
			System.out.println(password + ": " + ByteUtil.hexString(send(card, password).getBytes()));
		}
	}
}
