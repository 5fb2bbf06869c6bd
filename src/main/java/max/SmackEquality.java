/*
 * Feeds the fields of Smack's geolocation and form-option elements into a caller's hash builder,
 * and compares roster items, pairs and software-info forms field by field in a caller's equality
 * builder. Each method only appends to the builder it is given and returns nothing, so the caller
 * creates the builder and reads the hash or the verdict afterwards.
 */
package max;

import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smack.util.Pair;
import org.jivesoftware.smackx.geoloc.packet.GeoLocation;
import org.jivesoftware.smackx.softwareinfo.form.SoftwareInfoForm;
import org.jivesoftware.smackx.xdata.FormField;

/**
 * Smack's hash and equality steps for its element classes, through their public getters (the
 * classes' own steps are private lambdas).
 */
public final class SmackEquality {
    private SmackEquality() {
    }

    public static void hash(GeoLocation geo, HashCode.Builder builder) {
        // Appends all 24 getters in a fixed order. Reordering them changes the resulting hash even
        // for the same location.
        builder.append(geo.getAccuracy()).append(geo.getAlt()).append(geo.getAltAccuracy()).append(geo.getArea())
                .append(geo.getBearing()).append(geo.getBuilding()).append(geo.getCountry())
                .append(geo.getCountryCode()).append(geo.getDatum()).append(geo.getDescription())
                .append(geo.getError()).append(geo.getFloor()).append(geo.getLat()).append(geo.getLocality())
                .append(geo.getLon()).append(geo.getPostalcode()).append(geo.getRegion()).append(geo.getRoom())
                .append(geo.getSpeed()).append(geo.getStreet()).append(geo.getText()).append(geo.getTimestamp())
                .append(geo.getTzo()).append(geo.getUri());
    }

    public static void hash(FormField.Option option, HashCode.Builder builder) {
        // An option's hash covers only its label and its value text.
        builder.append(option.getLabel()).append(option.getValueString());
    }

    public static void equal(RosterPacket.Item item, EqualsUtil.Builder builder, RosterPacket.Item other) {
        // Two roster items match only when their JID, name, item type, pending and approved flags,
        // and group names all match.
        builder.append(item.getJid(), other.getJid()).append(item.getName(), other.getName())
                .append(item.getItemType(), other.getItemType())
                .append(item.isSubscriptionPending(), other.isSubscriptionPending())
                .append(item.isApproved(), other.isApproved())
                .append(item.getGroupNames(), other.getGroupNames());
    }

    public static void equal(Pair<?, ?> pair, EqualsUtil.Builder builder, Pair<?, ?> other) {
        // First is compared with first and second with second, so swapped pairs differ.
        builder.append(pair.getFirst(), other.getFirst()).append(pair.getSecond(), other.getSecond());
    }

    public static void equal(SoftwareInfoForm form, EqualsUtil.Builder builder, SoftwareInfoForm other) {
        // Forms are equal exactly when their underlying data forms are equal.
        builder.append(form.getDataForm(), other.getDataForm());
    }
}
