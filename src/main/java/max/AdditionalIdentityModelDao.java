package max;

import androidx.lifecycle.LiveData;

import com.cysadex.engine.identity.AdditionalIdentityModel;

import java.util.List;

/**
 * Access to the AdditionalIdentityModel table of AppDatabase: the subscriber's additional
 * identities as the server last listed them.
 */
public interface AdditionalIdentityModelDao {
    /** All identities, updated whenever the table changes. */
    LiveData<List<AdditionalIdentityModel>> liveIdentities();

    /** The identity with this number, or null. */
    AdditionalIdentityModel findByNumber(String number);

    /** Replaces every stored identity with these, in one transaction. */
    void replaceAll(Iterable<? extends AdditionalIdentityModel> identities);

    /** Stores the identity's caller ID flag. */
    void update(AdditionalIdentityModel identity);
}
