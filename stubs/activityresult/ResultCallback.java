// Stand-in for the activity result library's callback that receives a result.
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
