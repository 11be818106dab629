package agent.push.handler;

/** Stand-in for the HMS Agent kit (agent.push.handler): whether the token request went out (0); the token itself comes to the PushReceiver. */
public interface GetTokenHandler {
    void onResult(int rst);
}
