package max

import android.os.Bundle

/** The answer to a request to move (uplift) a call: [resultCode] 0 is success; [error] says why not. */
class UpliftResponse(@JvmField val resultCode: Int, @JvmField val error: String?) {
    companion object {
        @JvmStatic
        fun from(resultCode: Int, data: Bundle?): UpliftResponse = UpliftResponse(resultCode, data?.getString("err"))
    }
}
