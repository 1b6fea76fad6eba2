// Stand-in for the Baidu location SDK (com.baidu.location) in this project: after start(), hands Android's last known fix (GPS, then network) to the listeners, in BD-09 when bd09ll is asked for.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's SDK, no locating is done: start posts one lookup of Android's cached last known
 * location to the main thread, and listeners get nothing if there is none or stop came first.
 */
public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        // Only one fix is delivered per start, and no fresh reading is ever requested from the
        // device.
        handler.post(this::locate);
    }

    public void stop() {
        started = false;
    }

    /** Without a last known fix nothing is delivered. */
    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = option.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (!started || fix == null) {
            return;
        }
        BDLocation location = new BDLocation();
        location.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        if ("bd09ll".equals(option.coorType)) {
            // the fix taken as GCJ-02, converted into BD-09
            double x = location.longitude, y = location.latitude, xPi = Math.PI * 3000.0 / 180.0;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
            location.longitude = z * Math.cos(theta) + 0.0065;
            location.latitude = z * Math.sin(theta) + 0.006;
        }
        if (option.isNeedAddress) {
            try {
                // The address comes from Android's Geocoder for the raw fix, not from Baidu's
                // service.
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.province = address.getAdminArea();
                    location.city = address.getLocality();
                    location.addrStr = address.getAddressLine(0);
                }
            } catch (IOException e) {
                // no address for this fix
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
