package max;

/** After a network change: signs in again if the connection was lost. */
public final class ConnectivityChangeTask implements Runnable {
    public final IMProcessor processor;

    public ConnectivityChangeTask(IMProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        ResultCode result = processor.ensureConnected();
        IMProcessor.LOG.log("Connectivity change: connection " + result, result.isSuccess() ? 4 : 5);
    }
}
