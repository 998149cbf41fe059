// Stand-in for GMS signin SignInResponse.
package unnamed;

public class SignInResponse {
    public ConnectionStatus connectionResult;
    public AccountResponse accountResponse;
}
