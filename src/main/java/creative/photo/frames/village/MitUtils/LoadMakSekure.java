package creative.photo.frames.village.MitUtils;

import android.content.Context;

public class LoadMakSekure {

    // Loads the native 'MakSekure' library when this class is first used.
    static {
        // Throws UnsatisfiedLinkError on first use if the library is missing from the build.
        System.loadLibrary("MakSekure");
    }

    Context context;
    public LoadMakSekure(Context context){
        this.context=context;
    }


    // Returns the base URL of the ads web service.
    public native String KetchAdsService();
}
