/*
 * Builds a ReportEmail whose body is assembled from localized strings and a caller-supplied
 * ReportEmail.Input. Along the way it writes static fields on ReportEmail: clientId, from the
 * input id or generated; uniqueId, loaded from preferences or created; deviceId, copied from
 * uniqueId; and timestamp, from the current date. These writes happen before the body is built, so
 * later readers of those statics see the latest call's values.
 */
package max;

import android.content.Context;

import com.cysadex.cp.SonicNet_724.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportEmailFactory extends Lambda implements Function2 {
    public static final ReportEmailFactory INSTANCE = new ReportEmailFactory();

    public ReportEmailFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Scope scope = (Scope) obj;
            ParametersHolder paramsHolder = (ParametersHolder) obj2;
            ReportEmail.Builder builder = ReportEmail.companion;
            Object inputValue = paramsHolder.getOrNull(Reflection.getOrCreateKotlinClass(ReportEmail.Input.class));
            // Input is mandatory; without it a DefinitionParameterException naming the Input type
            // is thrown, and no static field is written.
            if (inputValue == null) {
                throw new DefinitionParameterException(TypeMessages.appendTypeName(ReportEmail.Input.class, StringBuilders.startWith("No value found for type '"), '\''));
            }
            ReportEmail.Input input = (ReportEmail.Input) inputValue;
            Objects.requireNonNull(ReportEmail.defaults);
            String str = input.id;
            if (str == null) {
                // Generate an id: a UUID without dashes, its last three characters replaced by "and"
                String stripped = StringOps.replace(UUID.randomUUID().toString(), "-", "");
                // A UUID string is 36 characters. Removing its four dashes leaves 32; the
                // substring keeps the first 29, and appending "and" gives a 32-character id.
                str = ConcatOps.plus(stripped.substring(0, stripped.length() - 3), "and");
            }
            ReportEmail.clientId = str;
            // uniqueId is cached in a static, so preferences are read only while it is still null,
            // and later calls reuse the cached value.
            if (ReportEmail.uniqueId == null) {
                PrefsEditors prefsEditors = new ReportEmail.Builder.Impl();
                String str4 = AppPrefs.companion.getString("PREF_UNIQUE_ID", false);
                // When nothing is stored yet, a dashed UUID is generated and written under
                // PREF_UNIQUE_ID through the editor.
                if (str4 == null) {
                    String uuid = UUID.randomUUID().toString();
                    str4 = uuid;
                    prefsEditors.putString("PREF_UNIQUE_ID", uuid, false);
                }
                ReportEmail.uniqueId = str4;
            }
            ReportEmail.deviceId = ReportEmail.uniqueId;
            ReportEmail.timestamp = ReportEmail.dateFormat.format(new Date());
            String str5 = ReportEmail.clientId;
            Context context = input.context;
            String string = context.getString(R.string.email_body_introductory_text);
            String str2;
            // An empty directory number is replaced in the body by the add_directory_number_value
            // resource text.
            if (input.directoryNumber.length() == 0) {
                str2 = context.getString(R.string.add_directory_number_value);
            } else {
                str2 = input.directoryNumber;
            }
            String string2 = context.getString(R.string.error_report_and_follow_up_email_directory_number_label);
            String string3 = context.getString(R.string.error_report_and_follow_up_email_business_group_id_label);
            String string4 = context.getString(R.string.error_report_and_follow_up_email_report_id_label);
            String string5 = context.getString(R.string.BRAND_SPAM_FILTER_IDENTIFIER);
            String str6 = input.businessGroupId;
            String str7 = input.reportId;
            StringBuilder sb = new StringBuilder();
            // The body is the intro text, a blank line, the business group id in double quotes and
            // two blank lines. Three label blocks follow, each with its value on the next line:
            // the directory number, input.reportId and clientId. It ends with the spam-filter
            // identifier string.
            sb.append(string).append("\n\n\"").append(str6).append("\"\n\n\n");
            sb.append(string2).append("\n").append(str2).append("\n\n");
            sb.append(string3).append("\n").append(str7).append("\n\n");
            sb.append(string4).append("\n").append(str5).append("\n\n");
            sb.append(string5).append("\n");
            return new ReportEmail(new ArrayList<>(), sb.toString(), ReportEmail.clientId, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
