// Stand-in for the meeting SDK's CountryCodeItem, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox;

public class CountryCodeItem {
}
