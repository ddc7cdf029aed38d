/*
 * Defines the start, progress, finish and failure hooks of an update download, with four error
 * codes and a no-op instance.
 */
package lanralix.app.com.upgrade;

public interface UpdateCallback {
    int ERROR_CONNECT = 10;
    int ERROR_OUTTIME = 11;
    int ERROR_IO = 12;
    int ERROR_OTHER = 13;

    void start(int totalLenght);

    void refresh(int upgradelength);

    void over();

    void error(int errorCode);

    /**
     * Every method here does nothing, so this instance can stand in wherever no listener has been
     * supplied.
     */
    UpdateCallback DEFAULT = new UpdateCallback() {
        @Override
        public void start(int totalLenght) {

        }

        @Override
        public void refresh(int upgradeLength) {

        }

        @Override
        public void over() {

        }

        @Override
        public void error(int errorCode) {

        }
    };
}
