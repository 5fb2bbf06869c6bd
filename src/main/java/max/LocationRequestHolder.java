/*
 * Builds a fused location client and a settings request that wraps a single location request,
 * asking for updates every hour and no more often than every ten minutes.
 */
package max;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;

public final class LocationRequestHolder
{
   public static final Logger2 log;
   public final FusedLocationProviderClient locationClient;
   public final LocationSettingsRequest requestSettings;

   static
   {
      log = new Logger2(LocationRequestHolder.class);
   }

   public LocationRequestHolder(Context context)
   {
      // Intervals are in milliseconds, so 3600000 is one hour and 600000 ten minutes; 102 is
      // passed to the builder as the priority.
      LocationRequest locationRequest = new LocationRequest.Builder(102, 3600000).setMinUpdateIntervalMillis(600000).build();
      this.locationClient = LocationServices.getFusedLocationProviderClient(context);
      ArrayList<LocationRequest> requestList = new ArrayList<>();
      requestList.add(locationRequest);
      // The settings request holds only the request built above and does not require BLE.
      this.requestSettings = new LocationSettingsRequest.Builder().addAllLocationRequests(requestList).setAlwaysShow(false).setNeedBle(false).build();
   }
}
