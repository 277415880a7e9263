/*
 * Checked exception that carries only a message string and adds no state of its own.
 */
package os.cloud.sdk;

/**
 * 官方 SDK 异常
 * 
 *
 */
public class CloudException extends Exception {

	private static final long serialVersionUID = 6219262707382939241L;

	public CloudException(String message) {
		super(message);
	}

}
