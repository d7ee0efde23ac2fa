/*
 * Exception wrapping an Account2 result; the constructor first passes SnapHelpers.check whether
 * the result has a non-zero statusCode and a non-null resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception
{

	public final Account2 connectionResult;
	public ResolvableConnectionException(Account2 connectionResult)
	{
		SnapHelpers.check("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.statusCode != 0 && connectionResult.resolution != null ? true : false);
		this.connectionResult = connectionResult;
	}
}
