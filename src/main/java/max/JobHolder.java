package max;

/** Holds the job a JobRunner refreshes. */
public final class JobHolder {
    public final JobRunner.Job job;

    public JobHolder(JobRunner.Job job) {
        this.job = job;
    }
}
