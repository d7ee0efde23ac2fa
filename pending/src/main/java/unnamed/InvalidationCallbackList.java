/*
 * RemoteCallbackList of StringArrayService callbacks that, when a registered callback's process
 * dies, removes that callback's entry from the owning MultiInstanceInvalidationService.
 */
package unnamed;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<StringArrayService>
{
	public InvalidationCallbackList(MultiInstanceInvalidationService service)
	{
		super();
		this.service = service;
	}
	
	public final MultiInstanceInvalidationService service;
	@Override
	public void onCallbackDied(StringArrayService callback, Object cookie)
	{
		// The cookie given at registration is cast to Integer and removed from service.s.
		service.s.remove((Integer) cookie);
	}
}
