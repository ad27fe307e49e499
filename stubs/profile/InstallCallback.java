// Stand-in for the profile installer's result callback.
package profile;

public interface InstallCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
