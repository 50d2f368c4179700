// Stand-in for the class that the app's distributor injects into the app; it only shows a toast.
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class _7723
{
	public static void toast(Context context)
	{
		Toast.makeText(context, "Stand-in distributor", Toast.LENGTH_SHORT).show();
	}
}
