package admob.libs.myinterface;

/**
 * Stand-in for the maker's utility library: work for the background, then a step back on the
 * main thread.
 */
public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}
