/*
 * Sends DNS messages through a wrapped minidns client and wraps each reply in a DnsResponse
 * together with the request that produced it. The typed query looks up a registry entry for the
 * expected record class and builds the request from it. queryWithAdditional reshapes a message
 * before sending it as a PTR lookup. Loading the class also constructs one DnsDefaults instance in
 * its static initializer.
 */
package max;

import java.io.IOException;

import org.minidns.AbstractDnsClient;
import org.minidns.dnsmessage.DnsMessage;

public class DnsQueryClient {

  static {
    new DnsDefaults();
  }

  public final AbstractDnsClient ADC;

  public DnsQueryClient(AbstractDnsClient client) {
    ADC = client;
  }

  public final <D extends DnsData> DnsResponse<D> query(DnsMessage message, Class<D> recordType) throws IOException {

    // The entry is looked up by the record class object, so a class missing from REGISTRY yields
    // null here.
    RecordRegistry.Entry entry = (RecordRegistry.Entry) RecordRegistry.Entry.REGISTRY.get(recordType);

    DnsRequest request = new DnsRequest(message, entry);

    DnsResponse<D> response = query(request);

    return response;

  }

  public <D extends DnsData> DnsResponse<D> query(DnsRequest dnsRequest) throws IOException {

    ResponseMessage additionalResult = ADC.query(dnsRequest);

    // The third argument is always null on this path.
    return new DnsResponse<>(dnsRequest, additionalResult, null);

  }

  /**
   * Moves the last two records of the query into its answers and queries the result.
   *
   * @throws IllegalArgumentException When the query has fewer than three records.
   */
  public final AdditionalResult queryWithAdditional(DnsMessage query) throws IOException {
    int additionalCount = query.getAdditionalCount();
    if (additionalCount < 3) {
      throw new IllegalArgumentException();
    }
    query.ensureRecords();
    // With five records, the last one (index 4) and the second to last (index 3) are taken, and
    // the message is cut to its first three.
    DnsRecord nsOrArRecord = query.records[additionalCount - 1];
    additionalCount -= 2;
    query.ensureRecords();
    DnsRecord ns2Record = query.records[additionalCount];
    DnsMessage truncatedQuery = query.truncate(additionalCount);
    DnsMessage truncatedResponse = DnsMessage.EMPTY;
    truncatedQuery.ensureAnswers();
    DnsRecord[] answers = truncatedQuery.answers;
    // The copy keeps all existing answers and adds two slots, filled with the second-to-last
    // record and then the last, which keeps their original order.
    DnsRecord[] newAnswer = new DnsRecord[answers.length + 2];
    System.arraycopy(answers, 0, newAnswer, 0, answers.length);
    DnsRecord[] currentAnswers = truncatedQuery.answers;
    newAnswer[currentAnswers.length] = ns2Record;
    newAnswer[currentAnswers.length + 1] = nsOrArRecord;
    DnsResponse<PtrRecord> response = query(new DnsMessage(newAnswer, true), PtrRecord.class);
    return new AdditionalResult(response, this);

  }
}
