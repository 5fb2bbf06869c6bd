/*
 * Serializes a log envelope to and from JSON, mapping each field to a short key such as ver, iKey
 * or cV. read and write use the same keys, with ext and data nested as JSON objects handled by
 * Extensions and Data. The timestamp is held by the base log and travels as a date string under
 * time. equals and hashCode cover every envelope field plus whatever the base class compares, and
 * all four methods are final, so subclasses cannot override them.
 */
package max;

import com.microsoft.appcenter.ingestion.models.AbstractLog;
import com.microsoft.appcenter.ingestion.models.json.JSONDateUtils;
import com.microsoft.appcenter.ingestion.models.json.JSONUtils;
import com.microsoft.appcenter.ingestion.models.one.Extensions;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class EnvelopeBase extends AbstractLog {

  public String version;

  public String name;

  public Double popSample;

  public String instrumentationKey;

  public Long flags;

  public String correlationVector;

  public Extensions extension;

  public com.microsoft.appcenter.ingestion.models.one.Data data;

  @Override
  public final void read(JSONObject json) throws JSONException {
    // ver, name and time are required: getString throws JSONException when any of them is missing,
    // and fields assigned before the failure keep their new values.
    this.version = json.getString("ver");
    this.name = json.getString("name");
    setTimestamp(JSONDateUtils.toDate(json.getString("time")));

    // popSample, ext and data are read only when present. When a key is absent, its field keeps
    // whatever value it had before read.
    if (json.has("popSample")) {
      this.popSample = json.getDouble("popSample");
    }

    // A missing iKey or cV becomes null rather than an error.
    this.instrumentationKey = json.optString("iKey", null);
    this.flags = JSONUtils.readLong(json, "flags");
    this.correlationVector = json.optString("cV", null);

    if (json.has("ext")) {
      Extensions ext = new Extensions();
      ext.read(json.getJSONObject("ext"));
      this.extension = ext;
    }

    if (json.has("data")) {
      com.microsoft.appcenter.ingestion.models.one.Data payload = new com.microsoft.appcenter.ingestion.models.one.Data();
      payload.read(json.getJSONObject("data"));
      this.data = payload;
    }
  }

  @Override
  public final void write(JSONStringer writer) throws JSONException {
    writer.key("ver").value(this.version);
    writer.key("name").value(this.name);
    // The time value comes from the base log's timestamp, which read sets from the same key.
    writer.key("time").value(JSONDateUtils.toString(getTimestamp()));

    JSONUtils.write(writer, "popSample", this.popSample);
    JSONUtils.write(writer, "iKey", this.instrumentationKey);
    JSONUtils.write(writer, "flags", this.flags);
    JSONUtils.write(writer, "cV", this.correlationVector);

    // ext and data are written as nested objects only when they are set, matching the presence
    // checks in read.
    if (this.extension != null) {
      writer.key("ext").object();
      this.extension.write(writer);
      writer.endObject();
    }

    if (this.data != null) {
      writer.key("data").object();
      this.data.write(writer);
      writer.endObject();
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the exact same class means envelopes of different subclasses are never equal, even
    // when their fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The base-class state must match as well.
    if (!super.equals(o)) {
      return false;
    }

    EnvelopeBase that = (EnvelopeBase) o;

    if (version != null ? !version.equals(that.version) : that.version != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (popSample != null ? !popSample.equals(that.popSample) : that.popSample != null)
      return false;
    if (instrumentationKey != null ? !instrumentationKey.equals(that.instrumentationKey) : that.instrumentationKey != null)
      return false;
    if (flags != null ? !flags.equals(that.flags) : that.flags != null) return false;
    if (correlationVector != null ? !correlationVector.equals(that.correlationVector) : that.correlationVector != null)
      return false;
    if (extension != null ? !extension.equals(that.extension) : that.extension != null)
      return false;
    return data != null ? data.equals(that.data) : that.data == null;

  }

  @Override
  public final int hashCode() {
    // Starts from the base hash and folds in each field with multiplier 31, counting null as 0, so
    // equal envelopes get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (version != null ? version.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (popSample != null ? popSample.hashCode() : 0);
    result = 31 * result + (instrumentationKey != null ? instrumentationKey.hashCode() : 0);
    result = 31 * result + (flags != null ? flags.hashCode() : 0);
    result = 31 * result + (correlationVector != null ? correlationVector.hashCode() : 0);
    result = 31 * result + (extension != null ? extension.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }
}
