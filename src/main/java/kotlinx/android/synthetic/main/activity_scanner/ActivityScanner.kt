package kotlinx.android.synthetic.main.activity_scanner

import android.app.Activity
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import me.dm7.barcodescanner.zxing.ZXingScannerView

// The views of layout activity_scanner, as the kotlinx synthetic plugin gave them to an activity:
// each property finds its view by id.

val Activity.toolbar: MaxToolbar
    get() = findViewById<MaxToolbar>(R.id.toolbar)!!

val Activity.scannerView: ZXingScannerView
    get() = findViewById<ZXingScannerView>(R.id.scannerView)!!
