package org.caltalio.privacy;

/**
 * This interface declares methods that have to be implemented if the Basic Protocol defined in the
 * Global Platform Privacy Specification is to be supported.
 *
 */
public interface GlobalPrivacyProtocol extends PrivacyProtocol
{
	/**
	 * Service identifier for this interface
	 */
	public static final short SERVICE_GLOBAL_PRIVACY_PROTOCOL = (short)0x8600;

	
	/**
	 * Set/reset the secure messaging requirement for this protocol interface. Setting
	 * the secure messaging requirement to true means that any data transfer through
	 * this interface has to be secured by means of CaltaLio SCP.
	 * @param secureMessagingRequired Specifies if secure messaging is required (true) or not (false)
	 * @return Previous setting of the secure messaging requirement
	 */
	boolean setSecureMessaging(boolean secureMessagingRequired);
	
	
	/**
	 * Returns the current security level of this protocol interface. Note that this method does not
	 * enforce the security level to be of any particular value. The calling entity (i.e.
	 * a personalization application) has to decide whether a certain security level
	 * is sufficient.
	 * @return Security level of this interface
	 */
	byte getSecurityLevel();
	
	
	/**
	 * This method transfers data from the Privacy Service's data encapsulation
	 * object to an internally defined message format.
	 * @param in	 Input data
	 * @param dataOffset Offset of the data to be read
	 * @param dataLength Length of the data to be read
	 * @param ppData Output buffer for the data
	 * @param ppDataOffset Offset within the output buffer
	 * @return new data offset
	 */
	public short getData(byte[] in, short dataOffset, short dataLength, byte[] ppData, 
            short ppDataOffset);	
}
