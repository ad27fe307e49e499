// Stand-in for the Play services client settings: only its type is used.
package clientconfig;

public class ClientSettings {
}
