package admob.libs.myinterface;

/**
 * Stand-in for the maker's utility library: work for the main thread.
 */
public interface IHandler {
	void doWork();
}
