// Stand-in for MITI.bridges.BridgeInfo of another company's metadata bridge library (not served by any registry):
// the facts of one bridge; its callers only name the type (no caller makes one or reads its facts).
package MITI.bridges;

public class BridgeInfo {
}
