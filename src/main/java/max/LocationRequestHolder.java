package max;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * Builds one fixed location request at construction; both instance fields are set once here and
 * never reassigned.
 */
public final class LocationRequestHolder
{
   public static final Logger2 log;
   public final LocationClient2 locationClient;
   public final LocationRequest2 requestSettings;

   static
   {
      log = new Logger2(LocationRequestHolder.class);
   }

   public LocationRequestHolder(Context context)
   {
      LocationRequest locationRequest = new LocationRequest(102, 3600000, 600000, false, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, 0, true);
      this.locationClient = new LocationClient2(context);
      // The request is the only entry of the list handed to LocationRequest2.
      ArrayList<LocationRequest> requestList = new ArrayList<>();
      requestList.add(locationRequest);
      this.requestSettings = new LocationRequest2(requestList, false, false);
   }
}
