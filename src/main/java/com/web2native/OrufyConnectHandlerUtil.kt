package com.web2native

class OrufyConnectHandlerUtil
