package org.caltalio.privacy;

import javacard.framework.Shareable;

/**
 * General interface of a protocol. This interface has to implemented by all protocol
 * modules, i.e. by SCP and for instance by the Basic Protocol specified in the Global
 * Platform Privacy Specification
 *
 */
public interface PrivacyProtocol extends Shareable
{
	/**
	 * Returned by checkPrivacyStatusRequirement to allow card issuing. Callers must compare the
	 * result against this exact value.
	 */
	public static final short PRIVACY_STATUS_OK = (short)0xABBA;
	/**
	 * Returned to deny card issuing. Both status values are nonzero, so only equality with
	 * PRIVACY_STATUS_OK means allowed.
	 */
	public static final short PRIVACY_STATUS_NOT_OK = (short)0xCACA;
	
	/**
	 * Check a password based on the protocol requirements
	 * @param preAuthenticated True if the entity delivering the password is already authenticated
	 * @param password Byte buffer containing the password
	 * @param pwOffset Offset of the password within the byte buffer
	 * @param pwLength Length of the password
	 * @return allow/deny card issuing
	 */
	short checkPrivacyStatusRequirement(boolean preAuthenticated, byte[] password, short pwOffset, short pwLength);	
}
