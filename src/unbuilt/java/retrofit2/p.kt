package retrofit2

import kotlin.coroutines.Continuation
import okhttp3.Call

/**
 * Service method that awaits the adapted call from a `suspend` function whose continuation is the last argument.
 */
class p(
  requestFactory: O,
  callFactory: Call.Factory,
  responseConverter: k,
  @JvmField val callAdapter: f,
  @JvmField val isNullable: Boolean
) : r(requestFactory, callFactory, responseConverter) {

  override fun b(client: y, args: Array<Any?>): Any? {
    val call = callAdapter.adapt(client) as d?

    val continuation = args[args.size - 1] as Continuation<Any?>

    // VirtualMachineError, ThreadDeath and LinkageError are rethrown unchanged. Any other
    // Throwable goes to a0.r together with the continuation instead of propagating from here.
    return try {
      if (isNullable) {
        a0.c(call as d, continuation)
      } else {
        a0.b(call, continuation)
      }
    } catch (e: VirtualMachineError) {
      throw e
    } catch (e: ThreadDeath) {
      throw e
    } catch (e: LinkageError) {
      throw e
    } catch (e: Throwable) {
      a0.r(e, continuation)
    }
  }
}
