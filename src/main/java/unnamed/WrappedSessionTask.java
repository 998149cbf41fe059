/*
 * Final BaseTask subclass that only passes its GeneratedMessageBase to BaseTask.
 */
package unnamed;

public final class WrappedSessionTask extends BaseTask {

  public WrappedSessionTask(GeneratedMessageBase generator) {
    super(generator);
  }
}
