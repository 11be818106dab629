package agent.common.handler;

/** Stand-in for the HMS Agent kit (agent.common.handler): the result of connecting to HMS Core (0: connected). */
public interface ConnectHandler {
    void onConnect(int rst);
}
