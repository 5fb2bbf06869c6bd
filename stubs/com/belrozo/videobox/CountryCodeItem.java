// Stand-in for the meeting SDK's CountryCodeItem, which the host provides.
package com.belrozo.videobox;

public class CountryCodeItem {
}
